// Stand-in for the vivo union SDK, a billing service not served nor rebuilt: only what the app calls.
package com.vivo.unionsdk.open;

public class VivoPayInfo {
    public VivoPayInfo(String productName, String productDesc, String orderAmount, String signature,
                       String appId, String extra1, String extra2, String notifyUrl,
                       String cpOrderNumber, String extra3, String openId) {
    }
}
