package com.lordavex.nature.activity;

import static java.util.stream.Collectors.toList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.lordavex.zhl.common.MyList;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

import naturestub.NatureServer;
import naturestub.NatureServer.Row;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J17, J18, J29, J30: the commission screens show the server's sums over the account's commission records. */
@RunWith(RobolectricTestRunner.class)
public class CommissionTest {

	/** The account 13100000001's commission records that pass the filter. */
	private static List<Row> mine(Predicate<Row> filter) {
		return NatureServer.rows("commission").stream().filter(k -> k.get("COI_NATURE_FID").equals("1")).filter(filter).collect(toList());
	}

	private static long count(List<Row> ks, String state) {
		return ks.stream().filter(k -> k.get("COI_DEAL_STATE").equals(state)).count();
	}

	private static String sum(List<Row> ks, String state) {
		return String.format(Locale.ROOT, "%.2f", ks.stream().filter(k -> state == null || k.get("COI_DEAL_STATE").equals(state))
				.mapToDouble(k -> Double.parseDouble(k.get("COI_COMMISION_AMOUNT"))).sum());
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** A finger drawn upwards over the list, which asks it for the next page. */
	private static void pullUp(MyList list) {
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 100, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 10, 0));
		AppDriver.settle();
	}

	/** Logs in and opens MyPay with the menu's third icon. */
	private static MyPay myPay() {
		MyRecommend home = AppDriver.home("13100000001");
		home.findViewById(R.id.test_info).performClick();
		return AppDriver.next(home);
	}

	@Test
	public void monthTabListsEachMonthsCountsAndSettledAmountPaged() {
		MyPay pay = myPay();
		assertEquals(10, pay.adapter.getCount());
		pullUp(pay.monthList);
		List<Row> all = mine(k -> true);
		assertEquals(all.size(), pay.adapter.getCount());
		for (int i = 0; i < all.size(); i++) {
			List<String> row = AppDriver.texts(pay.adapter.getView(i, null, pay.monthList));
			List<Row> ks = mine(k -> k.get("COI_COMMISION_DATE").startsWith(row.get(0)) && k.get("COI_BSS_TYPE_NAME").equals(row.get(1)));
			assertEquals(Arrays.asList(row.get(0), row.get(1), "成功" + (count(ks, "1") + count(ks, "0")) + "笔",
					"未成功" + count(ks, "-1") + "笔", "已结算人民币" + sum(ks, "1") + "元", "未返佣" + count(ks, "0") + "笔"), row);
		}
	}

	/** The analysis figures of J17's second tab and of J30. */
	private static void assertEffect(Activity a) {
		List<Row> all = mine(k -> true), paid = mine(k -> k.get("COI_DEAL_STATE").equals("1"));
		Row cycle = NatureServer.rows("cycle").get(0);
		assertEquals(cycle.get("CME_CYCLESTART") + "-" + cycle.get("CME_CYCLEEND"), text(a, R.id.pay_period));
		assertEquals("人民币" + sum(all, "1") + "元", text(a, R.id.pay_get));
		assertEquals("人民币" + sum(all, "0") + "元", text(a, R.id.pay_noget));
		assertEquals("人民币" + sum(all, "-1") + "元", text(a, R.id.pay_owe));
		assertEquals(mine(k -> k.get("COI_DEAL_STATE").equals("-1")).stream().map(k -> k.get("COI_CUSTOMER_PHONENO")).distinct().count() + "人",
				text(a, R.id.pay_nopay_people));
		long months = paid.stream().map(k -> k.get("COI_COMMISION_DATE").substring(0, 7)).distinct().count();
		assertEquals("人民币" + String.format(Locale.ROOT, "%.2f", Double.parseDouble(sum(paid, null)) / months) + "元", text(a, R.id.pay_permonth));
	}

	@Test
	public void analysisTabAndStandaloneAnalysisShowTheCommissionFigures() {
		MyPay pay = myPay();
		pay.findViewById(R.id.pa).performClick();
		AppDriver.settle();
		assertEffect(pay);
		assertEffect(AppDriver.open(new Intent(pay, Pay_Analysis_Detail.class)));
	}

	@Test
	public void monthOpensItsRecordsPagedRadioReloadsAndRecordOpensOrder() {
		MyRecommend home = AppDriver.home("13100000001");
		Row settled = mine(k -> k.get("COI_ID").equals("2")).get(0), failed = new Row();
		failed.putAll(settled);
		failed.put("COI_ID", "99");
		failed.put("COI_COMMISION_AMOUNT", "25.00");
		failed.put("COI_DEAL_STATE", "-1");
		NatureServer.rows("commission").add(failed);
		home.findViewById(R.id.test_info).performClick();
		MyPay pay = AppDriver.next(home);
		String month = settled.get("COI_COMMISION_DATE").substring(0, 7);
		int at = 0;
		while (!((Map) pay.dataList.get(at)).get("month_info2").equals(settled.get("COI_BSS_TYPE_NAME"))
				|| !((Map) pay.dataList.get(at)).get("month_info1").equals(month)) {
			at++;
		}
		pay.monthList.performItemClick(pay.adapter.getView(at, null, pay.monthList), at, at);
		Pay_Today_Detail detail = AppDriver.next(pay);
		assertEquals(Arrays.asList(month + "返佣详情", settled.get("COI_BSS_TYPE_NAME"), "人民币" + settled.get("COI_COMMISION_AMOUNT") + "元",
				settled.get("COI_COMMISION_DATE"), "1", "0"), AppDriver.texts((View) detail.findViewById(R.id.month_info).getParent()));
		assertEquals(1, detail.adapter.getCount());
		pullUp(detail.payList);
		assertEquals(2, detail.adapter.getCount());
		for (int i = 0; i < 2; i++) {
			Row k = i == 0 ? settled : failed;
			assertEquals(Arrays.asList(k.get("OI_PREDEAL_DATE") + "推荐", k.get("COI_CUSTOMER_NAME"), k.get("COI_CUSTOMER_PHONENO"),
					"人民币" + k.get("COI_COMMISION_AMOUNT") + "元", i == 0 ? "已返佣" : "返佣失败"),
					AppDriver.texts(detail.adapter.getView(i, null, detail.payList)));
		}

		RadioGroup types = (RadioGroup) detail.findViewById(R.id.radioGroup);
		types.getChildAt(1).performClick();
		AppDriver.settle();
		assertEquals(1, detail.adapter.getCount());
		detail.payList.performItemClick(detail.adapter.getView(0, null, detail.payList), 0, 0);
		Intent order = shadowOf(detail).getNextStartedActivity();
		assertEquals(ThreeGOrderDetail.class.getName(), order.getComponent().getClassName());
		assertEquals(settled.get("COI_ORDER_FID"), order.getStringExtra("DETAIL_ORDER_NUM"));
	}

	@Test
	public void currentMonthSummaryShowsThisMonthsSumsOrTheServersRefusal() {
		MyPay pay = myPay();
		List<Row> ks = mine(k -> k.get("COI_COMMISION_DATE").startsWith(LocalDate.now().toString().substring(0, 7).replace('-', '/')));
		Activity month = AppDriver.open(new Intent(pay, Pay_Month_Detail.class));
		assertEquals(String.valueOf(ks.size()), text(month, R.id.pay_info2));
		assertEquals("人民币" + sum(ks, null) + "元", text(month, R.id.pay_info3));
		assertEquals(count(ks, "1") == ks.size() ? "已结算" : "未结算", text(month, R.id.pay_info4));

		NatureServer.rows("account").removeIf(a -> a.get("NP_INFO_ID").equals("1"));
		AppDriver.open(new Intent(pay, Pay_Month_Detail.class));
		assertEquals("账户不存在", ShadowToast.getTextOfLatestToast());
	}
}
