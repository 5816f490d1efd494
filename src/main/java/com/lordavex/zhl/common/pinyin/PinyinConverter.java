/*
 * Turns Chinese text into pinyin with pinyin4j in two static forms: toInitials gives uppercase
 * first letters, and toFullPinyin gives lowercase full syllables without tones. For a character
 * with several readings, only the first reading the library returns is used.
 */
package com.lordavex.zhl.common.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转拼音工具类
 */
public  final class PinyinConverter {

	/*获取拼音首字母*/
	public static String toInitials(String text)
	{
		char[] input = text.toCharArray();
		String output = "";
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE); 
		for (int i = 0; i < input.length; i++)
		{
			// Chars above 128 add the first letter of their first conversion result. A char
			// without one (not Chinese), or whose conversion throws, is dropped.
			if (input[i] > 128)
			{
				try
				{
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					if (pinyin != null && pinyin.length > 0)
						output += pinyin[0].charAt(0);
				}
				catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				// Characters up to and including 128 are copied unchanged and are not uppercased,
				// so "张a" gives "Za".
				output += input[i];
			}
		}
		return output;
	}
	/*获取全拼 */
	public static String toFullPinyin(String text)
	{
		String output = "";
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat format = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();
		format.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so 绿 becomes "lv".
		format.setVCharType(HanyuPinyinVCharType.WITH_V);		
		char[] input = text.trim().toCharArray();
		 
		// The try wraps the whole loop, so if the format is rejected, the output built up to that
		// point is returned.
		try
		{
			for (int i = 0; i < input.length; i++)
			{
				// Only the CJK range U+4E00 to U+9FA5 is converted, after the text is trimmed.
				// Other characters, and Chinese ones without a reading, are copied as they are, so
				// "李Li" becomes "liLi".
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+"))
				{
					String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(input[i], format);
					if (pinyin == null)
					{
						output = output + Character.toString(input[i]);
					}
					else
					{
						output = output + pinyin[0];
					}
				}
				else
				{
					output = output + Character.toString(input[i]);
				}
			}
		}
		catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e)
		{
			e.printStackTrace();
		}
		return output;
	}
}
