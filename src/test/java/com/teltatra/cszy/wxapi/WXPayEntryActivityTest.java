/*
 * Checks under Robolectric that the pay callback activity logs a WeChat pay reply under tag
 * "WXPay" and finishes during onCreate. It checks one reply built by the WeChat SDK's own sender
 * and one empty intent. Both tests go through launch, which asserts the finish and collects the
 * log lines.
 */
package com.teltatra.cszy.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 33)
public class WXPayEntryActivityTest {
  /**
   * Creates the activity with the given intent and asserts it is already finishing. It then
   * returns, in order, the messages logged under "WXPay".
   */
  private List<String> launch(Intent intent) {
    WXPayEntryActivity activity = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
    assertTrue(activity.isFinishing());
    return ShadowLog.getLogsForTag("WXPay").stream().map(l -> l.msg).collect(Collectors.toList());
  }

  @Test
  public void reportsPayReplyAndCloses() {
    Application app = RuntimeEnvironment.getApplication();
    PayResp resp = new PayResp();
    resp.errCode = -2;
    resp.errStr = "cancelled";
    resp.prepayId = "wx42";
    MMessageActV2.Args args = new MMessageActV2.Args();
    args.targetPkgName = "com.teltatra.cszy";
    args.targetClassName = WXPayEntryActivity.class.getName();
    args.bundle = new Bundle();
    // The reply fields travel inside the bundle that MMessageActV2.send turns into the intent it
    // starts.
    resp.toBundle(args.bundle);
    args.content = "weixin://pay";
    args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
    assertTrue(MMessageActV2.send(app, args));
    // The intent is captured from the shadow application, not delivered, so launch starts the
    // activity by hand.
    Intent reply = shadowOf(app).getNextStartedActivity();
    reply.putExtra("wx_token_key", ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
    // Since resp is a PayResp, the line ends with its prepayId after errCode and errStr.
    assertEquals(List.of("errCode=-2 errStr=cancelled prepayId=wx42"), launch(reply));
  }

  @Test
  public void ignoresIntentNotFromWeChatAndCloses() {
    // A bare intent leads to no onResp call, so nothing is logged, yet the activity still
    // finishes.
    assertEquals(List.of(), launch(new Intent()));
  }
}
