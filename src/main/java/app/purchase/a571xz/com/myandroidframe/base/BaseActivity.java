/*
 * Base activity that sets up the layout, Butter Knife bindings and subclass init hooks, tracks
 * whether the screen is active, and tears down its presenter. After binding, onCreate runs
 * initView, initData and initEvent in that order, and resume and pause are forwarded to
 * MobclickAgent and to the BaseView hooks. Touches can hide the soft keyboard, and the back key
 * finishes with a transition. After state is saved, a reflective call tells the fragment holder in
 * mFragments that state is not saved.
 */
package app.purchase.a571xz.com.myandroidframe.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.lifecycle.DefaultActivityConfig;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.network.ActivityNavigator;
import app.purchase.a571xz.com.myandroidframe.util.ActivityUtils;
import app.purchase.a571xz.com.myandroidframe.util.StatusBarUtils;

import butterknife.BindColor;
import butterknife.ButterKnife;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class BaseActivity<P extends BasePresenter>
		extends RxAppCompatActivity implements BaseView, DefaultActivityConfig {
	protected P presenter;
    /**
     * Cached together with fragmentsObject after the first successful lookup, so later saves skip
     * the reflection walk.
     */
    private Method noteStateNotSavedMethod;
	private Object fragmentsObject;
	@BindColor(R.color.colorPrimary)
	int mColor;
	private boolean active = false;
	/**
	 * Simple class names at which the superclass walk in noteStateNotSaved stops.
	 */
	private String[] activityClassNames = {"Activity", "FragmentActivity"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A layout id of 0 skips setContentView and binding, but the three init hooks still run.
		if (this.getLayoutId() != 0) {
			setContentView(getLayoutId());
			ButterKnife.bind(this);
		}
		initView(savedInstanceState);
		initData(savedInstanceState);
		initEvent();
	}

	@Override
	public Resources getResources()
	{
		Resources resources = super.getResources();
		// 字体大小固定为默认值
		Configuration configuration = resources.getConfiguration();
		configuration.fontScale=1;
		resources.updateConfiguration(null,null);
		return resources;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The keyboard can be hidden only on an ACTION_DOWN in a subclass that returns true from
		// shouldHideKeyboard. The event always reaches super, so normal touch handling continues.
		boolean isHide = shouldHideKeyboard();
		// 隐藏键盘
		if (isHide && ev.getAction() == MotionEvent.ACTION_DOWN) {
			View view = getCurrentFocus();
			if (ActivityUtils.shouldHideInput(view, ev)) {
				ActivityUtils.hideSoftInput(BaseActivity.this, view);
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	public void setTranslucentStatusBar() {
		StatusBarUtils.translucent().setNavigationEnabled(false).create(this).apply();
	}

	@Override
	protected void onStart() {
		super.onStart();
		active = true;
	}
	@Override
	protected void onResume() {
		super.onResume();
		active = true;
		// MobclickAgent hears of resume before the subclass hook and of pause after it, so the
		// subclass hooks fall between MobclickAgent's resume and pause calls.
		MobclickAgent.onResume(this);
		onViewResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		onViewPause();
		MobclickAgent.onPause(this);

	}

	@Override
	protected void onStop() {
		super.onStop();
		active = false;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The presenter is destroyed once and set to null, so later reads of it see null.
		if (presenter != null) {
			presenter.destroy();
			presenter = null;
		}
	}
	/*
	* 设置状态栏字体颜色 true 黑色 false 白色
	* */
	public void setLightStatusBar(boolean dark) {
		// Below API 23 nothing changes. setSystemUiVisibility replaces the whole flag set, so both
		// branches also clear any other system UI flags set earlier.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (dark) {
				getWindow().getDecorView().setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			} else {
				getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
			}
		}
	}
	/**
	 * Set true in onStart and onResume; cleared in onStop and onSaveInstanceState.
	 */
	public boolean isActive() {
		return active;
	}
    protected abstract void initView(Bundle savedInstanceState);

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // active is cleared before the superclass saves state, and noteStateNotSaved runs only
        // after that save.
        active = false;
        super.onSaveInstanceState(outState);
        noteStateNotSaved();
    }

    // 通过反射调用 mFragments 的 noteStateNotSaved
    private void noteStateNotSaved() {
        // Runs before Honeycomb skip the call. Any reflection failure is caught and ignored, so
        // the save itself is unaffected.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        try {
            if (noteStateNotSavedMethod != null && fragmentsObject != null) {
                noteStateNotSavedMethod.invoke(fragmentsObject);
            } else {
                // Walks up from the runtime class until a superclass's simple name is Activity or
                // FragmentActivity, then reads mFragments as declared on that class.
                Class<?> cls = this.getClass();
                do {
                    cls = cls.getSuperclass();
                } while (!(activityClassNames[0].equals(cls.getSimpleName()) || activityClassNames[1].equals(cls.getSimpleName())));
                Field fragmentsField = this.findField(cls, "mFragments");
                if (fragmentsField != null) {
                    fragmentsObject = fragmentsField.get(this);
                    // The fragment holder's own class hierarchy is searched for a no-argument
                    // noteStateNotSaved.
                    noteStateNotSavedMethod = this.findMethod(fragmentsObject, "noteStateNotSaved");

                    if (noteStateNotSavedMethod != null) {
                        noteStateNotSavedMethod.invoke(fragmentsObject);
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Looks only in the given class, not its superclasses, and makes the field accessible. An
     * absent field raises NoSuchFieldException.
     */
    private Field findField(Class<?> objectClass, String fieldName) throws NoSuchFieldException {
        if (objectClass == null) {
            throw new NoSuchFieldException();
        }
        try {
            Field field = objectClass.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } finally {
            objectClass = objectClass.getSuperclass();
        }
    }

    /**
     * Searches the instance's class and its superclasses, stopping before Object, and returns the
     * first declared method matching the name and parameter types, or null.
     */
    private Method findMethod(Object instance, String methodName, Class<?>... parameterTypes) {
        Class<?> cls = instance.getClass();
        while (cls != Object.class) {
            try {
                return cls.getDeclaredMethod(methodName, parameterTypes);
            } catch (Exception ex) {
            }
            cls = cls.getSuperclass();
        }
        return null;
    }

	protected abstract void initData(Bundle savedInstanceState);

	protected abstract int getLayoutId();

	protected abstract void initEvent();

	/**
	 * Reads the framework's status_bar_height dimension. getIdentifier returns 0 when that
	 * dimension is absent, which leaves the result at 0.
	 */
	public int getStatusBarHeight() {
		int result = 0;
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = getResources().getDimensionPixelSize(resourceId);
		}
		return result;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The back key is consumed here: the activity finishes, the back transition is
			// applied, and super never sees the key.
			finish();
			ActivityNavigator.applyBackTransition(this);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
