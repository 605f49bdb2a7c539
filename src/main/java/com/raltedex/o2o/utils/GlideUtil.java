/*
 * Starts a Glide load bound to the application context from x.app(), using the default picture as
 * both placeholder and error image; callers still have to call into().
 */
package com.raltedex.o2o.utils;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.raltedex.o2o.R;

import org.xutils.x;

public class GlideUtil {

    public static DrawableRequestBuilder<String> load(String url) {
        return Glide.with(x.app()).load(url).placeholder(R.drawable.ic_o2o_default_pic).error(R.drawable.ic_o2o_default_pic);
    }
}
