package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;

import java.util.UUID;

/**
 * Stand-in for Getui push (not served by the registry); there is no push server here.
 * initialize() gives this install a client id (made once, kept in the app's data), starts the
 * user service and hands the id to the registered intent service (onReceiveClientId). bindAlias
 * and unBindAlias keep the alias of this install and report their result to the intent service
 * (onReceiveCommandResult). A run delivers a pushed message with {@link #receiveMessage}.
 * Every callback reaches the intent service on the main thread, after the call returns.
 */
public class PushManager {

    private static final String CODE_OK = "0";
    private static final String CODE_PARAM_ERROR = "30002";
    private static final String CODE_ALIAS_INVALID = "30007";

    private static final PushManager INSTANCE = new PushManager();

    private Context context;
    private Class<? extends GTIntentService> intentService;
    private String clientId;
    private boolean clientIdPending;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /**
     * For a run: the push server sends a transmitted message with this payload to this install;
     * false when no intent service can take it (not initialised or none registered).
     */
    public static boolean receiveMessage(String payload) {
        PushManager manager = getInstance();
        if (manager.clientId == null || manager.intentService == null) {
            return false;
        }
        final String number = String.valueOf(++manager.messageCount);
        final GTTransmitMessage message = new GTTransmitMessage(manager.appId(), "task" + number, "msg" + number,
                payload.getBytes(), manager.context.getPackageName(), manager.clientId);
        manager.runIntentService(service -> service.onReceiveMessageData(manager.context, message));
        return true;
    }

    public void initialize(Context context, Class<? extends Service> userServiceClass) {
        this.context = context.getApplicationContext();
        SharedPreferences store = store();
        clientId = store.getString("client_id", null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("client_id", clientId).apply();
        }
        this.context.startService(new Intent(this.context, userServiceClass));
        clientIdPending = true;
        handOnClientId();
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> intentServiceClass) {
        this.context = context.getApplicationContext();
        intentService = intentServiceClass;
        handOnClientId();
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public boolean bindAlias(Context context, String alias, String sn) {
        if (clientId == null) {
            return false;
        }
        String code = CODE_PARAM_ERROR;
        if (alias != null && !alias.isEmpty()) {
            store().edit().putString("alias", alias).apply();
            code = CODE_OK;
        }
        final BindAliasCmdMessage result = new BindAliasCmdMessage(sn, code);
        runIntentService(service -> service.onReceiveCommandResult(this.context, result));
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (clientId == null) {
            return false;
        }
        String code = CODE_ALIAS_INVALID;
        if (alias != null && alias.equals(store().getString("alias", null))) {
            store().edit().remove("alias").apply();
            code = CODE_OK;
        }
        final UnBindAliasCmdMessage result = new UnBindAliasCmdMessage(sn, code);
        runIntentService(service -> service.onReceiveCommandResult(this.context, result));
        return true;
    }

    /** Receipts go to the push server's statistics, which is not here. */
    public boolean sendFeedbackMessage(Context context, String taskid, String messageid, int actionid) {
        return clientId != null;
    }

    private void handOnClientId() {
        if (clientIdPending && intentService != null) {
            clientIdPending = false;
            final String id = clientId;
            runIntentService(service -> {
                service.onReceiveServicePid(context, Process.myPid());
                service.onReceiveOnlineState(context, true);
                service.onReceiveClientId(context, id);
            });
        }
    }

    private SharedPreferences store() {
        return context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
    }

    private String appId() {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("PUSH_APPID");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private interface Callback {
        void call(GTIntentService service);
    }

    private void runIntentService(final Callback callback) {
        final Class<? extends GTIntentService> serviceClass = intentService;
        if (serviceClass == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            GTIntentService service;
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            service.start(context);
            callback.call(service);
            service.onDestroy();
        });
    }
}
