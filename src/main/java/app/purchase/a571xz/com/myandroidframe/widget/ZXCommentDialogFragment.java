/*
 * A comment input dialog pinned to the bottom of the screen. newInstance stores the arguments
 * (reply name, comment id, token). onCreateDialog builds the window and, once it is shown, focuses
 * the text field and asks for the keyboard. onCreateView binds the views with ButterKnife, reads
 * the arguments, and wires the hint, the live character counter, publishing, closing when the
 * keyboard hides, and closing on the back key. Publishing hands the trimmed text to the host
 * activity, which must be one of two activity types to receive it and must extend BaseActivity to
 * pass the cast.
 */
package app.purchase.a571xz.com.myandroidframe.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.BaseActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.InfoCommentListActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ZiXunInfoActivity;
import app.purchase.a571xz.com.myandroidframe.util.ToastUtils;
import app.purchase.a571xz.com.myandroidframe.util.LoginHelper;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.SoftKeyboardObserver;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.ref.WeakReference;

public class ZXCommentDialogFragment extends DialogFragment {
    /**
     * Set in onAttach, which the fragment lifecycle runs before onCreateDialog and onCreateView.
     * Both methods depend on it.
     */
    private Context context;
    private View rootView;
    @BindView(R.id.comment_snackroot_cl)
    CoordinatorLayout commentSnackrootCl;
    @BindView(R.id.comment_publish_tv)
    TextView commentPublishTv;
    @BindView(R.id.comment_content_et)
    EditText commentContentEt;
    @BindView(R.id.et_number_tv)
    TextView etNumberTv;
    @BindView(R.id.comment_content_ll)
    LinearLayout commentContentLl;
    private Unbinder unbinder;
    private String  replyName;

    private long commentId;
    /**
     * Drives both the LengthFilter cap and the "n/200" counter text, so changing it changes both
     * together.
     */
    private int maxLength = 200;
    /**
     * Set when the text reaches 199 characters, so the limit toast fires once on the step to 200
     * rather than on every change while at 200.
     */
    private boolean limitReached = false;
    /**
     * Guards the global-layout listener so the keyboard is requested once per showing. The
     * keyboard-hidden callback clears it again.
     */
    private boolean softInputShown = false;
    private String token;

    /**
     * Holds only the latest instance, weakly, and each newInstance call replaces it.
     */
    private static WeakReference<ZXCommentDialogFragment> instance;

    /**
     * Expects the keys "replyName" (String), "commentid" (long) and "token" (String). Missing keys
     * leave the defaults described below.
     */
    public static synchronized ZXCommentDialogFragment newInstance(Bundle mBundle) {
        // 传递弹窗参数
        instance = new WeakReference<>(new ZXCommentDialogFragment());
        instance.get().setArguments(mBundle);
        return instance.get();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is non-null here because onCreateDialog always returns one. Attributes set
        // in this method apply after the window is created.
        Window window = getDialog().getWindow();
        final WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.dimAmount = 0.0f; //设置背景全透明
        window.setAttributes(windowParams);
    }


    /**
     * 初始化dialog基本属性
     */
    private Dialog createDialog() {
        Dialog dialog = new Dialog(context, R.style.CommonRemindDialog);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable());//去除dialog默认边框
        }
        // 去掉Dialog的标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // DialogFragment later sets the view returned by onCreateView as the content, and the
        // bound fields point into that view.
        dialog.setContentView(R.layout.popupwindow_comment);
        dialog.setCanceledOnTouchOutside(true);  //点击外部可取消
        // 调整dialog背景大小
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 设置显示位置
        params.gravity = Gravity.BOTTOM;
        // 设置宽度
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom gravity with full width pins the window across the bottom edge of the screen.
        window.setAttributes(params);
        return dialog;
    }


    /**
     * 创建对话框
     */
    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = createDialog();
        /*监听对话框的显现，显现后申请焦点，键盘弹出*/
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                // onCreateView has run before the dialog is shown, so commentContentEt is already
                // bound here.
                requestInputFocus(commentContentEt);
            }
        });

        return dialog;
    }


    /**
     * 对话框默认不会申请焦点
     */
    public void requestInputFocus(final EditText editText) {

        if (editText != null) {

            editText.setFocusable(true);

            editText.setFocusableInTouchMode(true);
            editText.requestFocus();

            // This listener is never removed and fires on every layout pass. Only softInputShown
            // stops it from asking for the keyboard again until the flag is reset.
            editText.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (!softInputShown) {
                        InputMethodManager inputManager = (InputMethodManager) editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // showSoftInput is skipped if the service lookup returns null, but the
                        // flag is still set.
                        if (null != inputManager)
                            inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                        softInputShown = true;

                    }
                }

            });
        }
    }

    /**
     * 创建对话框内容View
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.popupwindow_comment, container);
        // This fills the five @BindView fields through ZXCommentDialogFragment_ViewBinding and
        // must come before any of them is used below.
        unbinder = ButterKnife.bind(this, rootView);
        Bundle mBundle = getArguments();

        if (mBundle != null) {
            replyName = mBundle.getString("replyName");
            // getLong yields 0 when the key is absent, and publishing treats 0 as "no target
            // comment".
            commentId = mBundle.getLong("commentid");
            token = mBundle.getString("token");
        }
        //点击跟布局退出
        commentSnackrootCl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        commentContentLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentContentEt.requestFocus();
            }
        });
        // Filters run in order: the emoji filter first, then the 200-character cap, which
        // truncates longer pasted text.
        commentContentEt.setFilters(new InputFilter[]{LoginHelper.createEmojiFilter(context, commentSnackrootCl),
                new InputFilter.LengthFilter(maxLength)});

        if (!TextUtils.isEmpty(replyName)) {
            // The hint addresses the reply target when a name was passed; otherwise a generic
            // prompt is shown.
            commentContentEt.setHint(LoginHelper.joinStrings("回复", replyName, ":"));
        } else {
            commentContentEt.setHint("写评论...");
        }

        commentContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only length is checked, so whitespace-only text still turns the publish label
                // active even though publishing ignores it.
                if (charSequence.length() > 0) {
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_2F5990));
                } else {
                    commentPublishTv.setTextColor(getResources().getColor(R.color.color_999));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                //字符个数显示
                int lengths = s.length();
                etNumberTv.setText(LoginHelper.joinStrings(String.valueOf(lengths), "/", String.valueOf(maxLength)));
                //判断字符限制个数
                if (lengths == maxLength -1){
                    limitReached = true;
                }
                if (lengths == maxLength) {
                    if (limitReached){
                        ToastUtils.showShort("字数已达上限");
                        limitReached = false;
                    }
                }

            }
        });


        commentPublishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Empty or whitespace-only input does nothing: the dialog stays open and nothing
                // is sent.
                if (!commentContentEt.getText().toString().trim().equals("")) {
                    Long targetCommentId = null;
                    // An id of 0 is passed on as null rather than 0.
                    if (commentId != 0) {
                        targetCommentId = commentId;
                    }
                    // For any other host type, nothing is submitted, but the text is still cleared
                    // and the dialog dismissed.
                    if (context instanceof ZiXunInfoActivity) {
                        ((ZiXunInfoActivity) context).submitReply(targetCommentId, commentContentEt.getText().toString().trim());
                    } else if (context instanceof InfoCommentListActivity) {
                        ((InfoCommentListActivity) context).submitComment(targetCommentId, commentContentEt.getText().toString().trim());
                    }
                    commentContentEt.setText("");
                    dismiss();
                    //隐藏输入法
                    ActivityUtils.hideSoftInput(context, commentContentEt);
                }

            }
        });


        // A host that does not extend BaseActivity makes this cast throw ClassCastException.
        BaseActivity activity = (BaseActivity) context;

        SoftKeyboardObserver inputLayoutObserver;
        // The observer watches the activity's decor view, and each onCreateView call builds a new
        // one.
        inputLayoutObserver = new SoftKeyboardObserver(activity.getWindow().getDecorView());
        inputLayoutObserver.setOnKeyboardListener(new SoftKeyboardObserver.OnKeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden() {
                // When the keyboard closes, the dialog closes too. Clearing the flag lets the next
                // showing ask for the keyboard again.
                dismiss();
                softInputShown = false;
            }
        });
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            //让点击返回键和菜单键取消dialog显示
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back and menu are consumed to dismiss the dialog; all other keys pass through.
                if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_MENU) {
                    dismiss();
                    return true;
                } else return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // A second unbind throws IllegalStateException, which is caught and printed here so the
        // view still gets destroyed.
        try {
            if (unbinder != null) {
                unbinder.unbind();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroyView();
    }


}
