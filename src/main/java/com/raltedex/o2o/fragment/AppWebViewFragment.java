/*
 * Subclass of WebViewFragment that declares no members, so it behaves exactly as its parent.
 */
package com.raltedex.o2o.fragment;

import com.raltedex.library.fragment.WebViewFragment;

public class AppWebViewFragment extends WebViewFragment {
}
