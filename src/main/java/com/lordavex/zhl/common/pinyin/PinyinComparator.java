/*
 * Orders ContactInfo objects by the full lowercase pinyin of their initial, compared without
 * regard to case. A null initial counts as an empty string, so those contacts sort before all
 * others.
 */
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
		ContactInfo left = (ContactInfo) lhs;
		ContactInfo right = (ContactInfo) rhs;
		String str1 = "";
		String str2 = "";
		if(left.getInitial()!=null){
			str1 = left.getInitial();
		}
		if(right.getInitial()!=null){
			str2 = right.getInitial();
		}
		str1= PinyinConverter.toFullPinyin(str1);
		str2 = PinyinConverter.toFullPinyin(str2);
		return str1.compareToIgnoreCase(str2);
	}
}
