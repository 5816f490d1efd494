package com.lordavex.zhl.common.pinyin;

import com.lordavex.zhl.common.ContactInfo;

import java.util.Comparator;

/**
 *
 * <p>Description: 按全拼（忽略大小写）排序</p>
 */
public final class PinyinComparator implements Comparator {

	@Override
	public final int compare(Object lhs, Object rhs) {
		// Both arguments must be ContactInfo. A null initial compares as an empty string and so
		// sorts first.
		ContactInfo o1 = (ContactInfo) lhs;
		ContactInfo o2 = (ContactInfo) rhs;
		String str1 = "";
		String str2 = "";
		if(o1.getInitial()!=null){
			str1 = o1.getInitial();
		}
		if(o2.getInitial()!=null){
			str2 = o2.getInitial();
		}
		str1= PinyinConverter.toFullPinyin(str1);
		str2 = PinyinConverter.toFullPinyin(str2);
		return str1.compareToIgnoreCase(str2);
	}
}
