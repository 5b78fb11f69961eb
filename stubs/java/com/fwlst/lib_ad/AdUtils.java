// Stand-in for AdUtils of com.fwlst.lib_ad (the app maker's private ad library, not served):
// an ad service that loads and shows nothing.
package com.fwlst.lib_ad;

import android.content.Context;
import android.view.ViewGroup;

public final class AdUtils {
  private static final AdUtils INSTANCE = new AdUtils();

  private AdUtils() {
  }

  public static AdUtils getInstance() {
    return INSTANCE;
  }

  public void loadBannerAd(Context context, ViewGroup container) {
  }

  public void loadInformationFlowAd(Context context, ViewGroup container) {
  }

  public void destroyBannerAd() {
  }

  public void destroyInformationFlowAd() {
  }
}
