/*
 * Handles push SDK callbacks for the app. A pass-through payload is parsed as a GTEvent and either
 * posted on the event bus while the app is in the foreground or shown as a system notification
 * that opens MainActivity with the message. Client-id and alias-command callbacks drive alias
 * binding through the preference keys "is_bind_alias", "bind_alias" and "client_id" and through
 * BindAliasEvent: a new client id asks for a bind unless one is recorded, and a failed bind asks
 * again. The static notification counter and the app's preference manager are the state shared
 * across calls.
 */
package app.purchase.a571xz.com.myandroidframe.service;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.network.EventBusHelper;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.event.BindAliasEvent;
import app.purchase.a571xz.com.myandroidframe.event.GTEvent;
import app.purchase.a571xz.com.myandroidframe.event.RefreshNumEvent;
import app.purchase.a571xz.com.myandroidframe.httpservice.base.SellerMsg;
import app.purchase.a571xz.com.myandroidframe.notification.NotificationHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

import com.google.gson.reflect.TypeToken;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来自GeTui Server的消息
 */

public class MyGtPushIntentService extends GTIntentService {

    /**
     * Static, so ids keep rising across messages for the life of the process and start again from
     * zero after a restart.
     */
    private static int notificationId = 0;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收透传数据
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        msg.getPkgName();
        msg.getClientId();

        // Feedback is sent before the payload is checked, so it goes out even when the payload is
        // null or fails to parse.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);

        if (payload == null) {
            Log.d("GTIntentService", "receiver payload = null");
        } else {
            // Uses the platform default charset, which on Android is UTF-8.
            String data = new String(payload);
            Log.d("GTIntentService", "receiver payload = " + data);
            Type objectType = new TypeToken<GTEvent>() {
            }.getType();
            // If parsing yields null, the message is dropped after logging and no event or
            // notification follows.
            GTEvent pushBean = RequestBuilder.getInstance().fromJson(data, objectType);
            if (pushBean != null) {
                // Posted for every parsed message, foreground or not, before the branch below.
                EventBus.getDefault().post(new RefreshNumEvent(true));
                if (MyApplication.getInstance().isForeground()) {
                    // In the foreground the parsed event goes to in-app subscribers and no system
                    // notification is shown.
                    EventBusHelper.post(pushBean);
                } else {
                    // The background path expects getData() to be non-null; its message text and
                    // id, with the title, are packed as a SellerMsg under "MESSAGEDETAIL" for
                    // MainActivity.
                    SellerMsg sellerMsg = new SellerMsg();
                    sellerMsg.setMsg(pushBean.getData().getMsgStr());
                    sellerMsg.setTitle(pushBean.getTitle());
                    sellerMsg.setMsgId(pushBean.getData().getMsgId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("MESSAGEDETAIL", sellerMsg);
                    bundle.putBoolean("back_type", true);
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtras(bundle);
                    // Incremented before use, so the first notification gets id 1, the next 2, and
                    // each background message gets a new id.
                    ++notificationId;
                    NotificationHelper notificationHelper = new NotificationHelper(context);
                    notificationHelper.showNotification(pushBean.getTitle(), pushBean.getData().getMsgStr(), notificationId, intent);
                    // Only the latest background payload is kept; each one overwrites
                    // "push_message".
                    MyApplication.getInstance().getPreferenceManager().put("push_message", data);
                }
            }
        }

        Log.d("GTIntentService", "----------------------------------------------------------------------------------------------");
    }

    /**
     * cid 收到cid
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Logger.d("onReceiveClientId -> " + "clientid = " + clientid);
        // Binding is requested only when the flag is false or the stored alias name is empty; when
        // both show a bound alias, the new client id is not even stored.
        if (StringUtils.isNotEmpty(clientid)) {
            boolean isBindAlias = (boolean) MyApplication.getInstance().getPreferenceManager().get("is_bind_alias", false);
            String aliasName = (String) MyApplication.getInstance().getPreferenceManager().get("bind_alias", "");
            if (!isBindAlias || StringUtils.isEmpty(aliasName)) {
                MyApplication.getInstance().getPreferenceManager().put("client_id", clientid);
                EventBusHelper.post(new BindAliasEvent());
            }
        }
    }

    /**
     * 别名回调
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        int action = cmdMessage.getAction();

        // The action value picks both the cast and the handler; any other action is ignored, and a
        // message of another subclass would make the cast throw.
        if (action == 10010) {
            bindAlias((BindAliasCmdMessage) cmdMessage);
        } else if (action == 10011) {
            unbindAlias((UnBindAliasCmdMessage) cmdMessage);
        }
    }

    private void bindAlias(BindAliasCmdMessage bindAliasCmdMessage) {
        int resText;
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();

        // Integer.valueOf throws NumberFormatException for a null or non-numeric code, so the
        // switch needs a numeric code.
        switch (Integer.valueOf(code)) {
            case 0:
                // Only success sets the flag that later makes onReceiveClientId skip re-binding
                // when an alias name is also stored.
                MyApplication.getInstance().getPreferenceManager().put("is_bind_alias", true);
                resText = R.string.bind_alias_success;
                break;
            case 30001:
                resText = R.string.bind_alias_error_frequency;
                break;
            case 30002:
                resText = R.string.bind_alias_error_param_error;
                break;
            case 30003:
                resText = R.string.bind_alias_error_request_filter;
                break;
            case 30007:
                resText = R.string.bind_alias_error_alias_invalid;
                break;
            case 30005:
                resText = R.string.bind_alias_error_cid_lost;
                break;
            case 30006:
                resText = R.string.bind_alias_error_connect_lost;
                break;
            case 30008:
                resText = R.string.bind_alias_error_sn_invalid;
                break;
            default:
                resText = R.string.bind_alias_unknown_exception;
                break;
        }

        // Every non-success code, e.g. 30001, posts BindAliasEvent again, the same event
        // onReceiveClientId uses to request a bind.
        if (resText == R.string.bind_alias_success) {
        } else {
            EventBusHelper.post(new BindAliasEvent());
        }
        // The resolved string is only used for this log line.
        Log.d("GTIntentService", "bindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(resText));
    }


    private void unbindAlias(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        // Initialised up front so the empty default case still logs the unknown-exception text.
        int resText = R.string.unbind_alias_unknown_exception;
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();

        switch (Integer.valueOf(code)) {
            case 0:
                resText = R.string.unbind_alias_success;
                break;
            case 30001:
                resText = R.string.unbind_alias_error_frequency;
                break;
            case 30002:
                resText = R.string.unbind_alias_error_param_error;
                break;
            case 30003:
                resText = R.string.unbind_alias_error_request_filter;
                break;
            case 30007:
                resText = R.string.unbind_alias_error_alias_invalid;
                break;
            case 30005:
                resText = R.string.unbind_alias_error_cid_lost;
                break;
            case 30006:
                resText = R.string.unbind_alias_error_connect_lost;
                break;
            case 30008:
                resText = R.string.unbind_alias_error_sn_invalid;
                break;
            default:
                break;
        }
        // Unbinding only logs; it changes no preference and posts no event, so "is_bind_alias"
        // keeps its earlier value.
        Log.d("GTIntentService", "unbindAlias result sn = " + sn + ", code = " + code + ", text = " + getResources().getString(resText));
    }

    /**
     * Online-state changes and arrived or clicked notification messages trigger no action here.
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("GTIntentService", "intentService destroy");
    }
}
