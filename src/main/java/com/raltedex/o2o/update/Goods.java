/*
 * Toggles member-pricing views from integer flags. The price TextView shows the membership hint
 * plus the formatted price only when its flag is 1. The icon ImageView is shown and loaded only
 * when its flag is 1 and the URL is non-empty.
 */
package com.raltedex.o2o.update;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.library.utils.SDNumberUtil;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.o2o.R;
import com.raltedex.o2o.utils.GlideUtil;

public class Goods
{

	/**
	 * 设置会员价
	 * 
	 * @param showMemberShipPrice
	 * @param memberShipPrice
	 * @param tvPrice
	 */
	public static void showOrHideMemberShipPrice(int showMemberShipPrice, String memberShipPrice, TextView tvPrice)
	{
		switch (showMemberShipPrice)
		{
		case 1:
			tvPrice.setVisibility(View.VISIBLE);
			// Visibility is set before this try, so if building the text throws, the view stays
			// visible with its earlier text.
			try
			{
				String text = tvPrice.getResources().getString(R.string.membership_price_hint) + SDNumberUtil.getFormatedPrice(memberShipPrice);
				SDViewBinder.setTextView(tvPrice, text);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
			break;
		default:
			// INVISIBLE keeps the price's layout space, unlike GONE for the icon.
			tvPrice.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * 设置会员价标识
	 * 
	 * @param showIsMember
	 * @param memberIconUrl
	 * @param imgMemberIcon
	 */
	public static void showOrHideMemberShipIcon(int showIsMember, String memberIconUrl, ImageView imgMemberIcon)
	{
		if (showIsMember == 1 && !TextUtils.isEmpty(memberIconUrl))
		{
			imgMemberIcon.setVisibility(View.VISIBLE);
			GlideUtil.load(memberIconUrl).into(imgMemberIcon);
		} else
		{
			imgMemberIcon.setVisibility(View.GONE);
		}
	}
}
