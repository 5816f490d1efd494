package com.lordavex.zhl.common.pinyin;

import a.a.a.a.c;
import a.a.a.a.d;
import a.a.a.f;

/**
 * 汉字转拼音工具类
 */
public  final class PinyinConverter {

	/*获取拼音首字母*/
	public static String toInitials(String arg)
	{
		char[] input = arg.toCharArray();
		String output = "";
		a.a.a.a.b format = new a.a.a.a.b();
		format.a(a.a.a.a.a_2.a);
		format.a(c.b); 
		for (int i = 0; i < input.length; i++)
		{
			// Chars above 128 add the first letter of their first conversion result. If the
			// conversion throws, the char is dropped.
			if (input[i] > 128)
			{
				try
				{
					output += f.a(input[i], format)[0].charAt(0);
				}
				catch (a.a.a.a.a.a_2 e)
				{
					e.printStackTrace();
				}
			}
			else
			{
				output += input[i];
			}
		}
		return output;
	}
	/*获取全拼 */
	public static String toFullPinyin(String arg)
	{
		String output = "";
		a.a.a.a.b format = new a.a.a.a.b();
		format.a(a.a.a.a.a_2.b);
		format.a(c.b);
		format.a(d.b);		
		char[] input = arg.trim().toCharArray();
		 
		// One failure ends the loop and returns the text converted so far.
		try
		{
			for (int i = 0; i < input.length; i++)
			{
				if (Character.toString(input[i]).matches("[\\u4E00-\\u9FA5]+"))
				{
					String[] temp = f.a(input[i], format);
					if (temp == null)
					{
						output = output + Character.toString(input[i]);
					}
					else
					{
						output = output + temp[0];
					}
				}
				else
				{
					output = output + Character.toString(input[i]);
				}
			}
		}
		catch (a.a.a.a.a.a_2 e)
		{
			e.printStackTrace();
		}
		return output;
	}
}
