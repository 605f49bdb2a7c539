/*
 * Adds no code of its own, so its behaviour comes entirely from Umeng's WXCallbackActivity base
 * class.
 */
package com.Zalmemex.saas.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{

}
