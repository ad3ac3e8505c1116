// Stand-in for the vivo union SDK, a billing service not served nor rebuilt: only what the app calls.
package com.vivo.unionsdk.open;

public interface VivoPayCallback {
    void onVivoPayResult(int resultCode, OrderResultInfo orderInfo);
}
