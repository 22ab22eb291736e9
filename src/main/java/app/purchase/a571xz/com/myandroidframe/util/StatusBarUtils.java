/*
 * Colors, tints or hides an activity's status and navigation bars. A static factory returns one of
 * five builders; its create(activity) calls a private constructor that records the activity, the
 * builder and a mode constant, and apply() dispatches on that mode to one internal routine. On
 * Lollipop and later the routines set window bar colors and flags directly. On KitKat they make
 * the bars translucent, add plain colored views to the decor view and may adjust fitsSystemWindows
 * on the content. Below KitKat every routine does nothing.
 */
package app.purchase.a571xz.com.myandroidframe.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.v4.widget.DrawerLayout;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class StatusBarUtils {
    /**
     * Mode values stored in mode; apply() has one branch per value, and the default 0 from the
     * public constructor matches none.
     */
    private static final int TYPE_TINT = 1;
    private static final int TYPE_IMMERSIVE = 2;
    private static final int TYPE_TRANSLUCENT = 3;
    private static final int TYPE_COLOR_TINT = 4;
    private static final int TYPE_FULL_SCREEN = 5;

    private int mode;

    private Activity activity;

    /**
     * Only the builder that matches mode is set and the others stay null, so each apply() branch
     * reads only the builder it names.
     */
    private TintBuilder tintBuilder;
    private ColorTintBuilder colorTintBuilder;
    private FullScreenBuilder fullScreenBuilder;
    private TranslucentBuilder translucentBuilder;
    private ImmersiveBuilder immersiveBuilder;

    /**
     * Leaves mode at 0, so apply() does nothing on this instance; it serves direct calls to
     * applyTint and applyColor.
     */
    public StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each private constructor is reached only from the matching builder's create, which pairs
     * that builder with its mode.
     */
    private StatusBarUtils(Activity activity, TintBuilder builder) {
        this.activity = activity;
        this.mode = TYPE_TINT;
        this.tintBuilder = builder;
    }

    private StatusBarUtils(Activity activity, ImmersiveBuilder builder) {
        this.activity = activity;
        this.mode = TYPE_IMMERSIVE;
        this.immersiveBuilder = builder;
    }

    private StatusBarUtils(Activity activity, TranslucentBuilder builder) {
        this.activity = activity;
        this.mode = TYPE_TRANSLUCENT;
        this.translucentBuilder = builder;
    }

    private StatusBarUtils(Activity activity, ColorTintBuilder builder) {
        this.activity = activity;
        this.mode = TYPE_COLOR_TINT;
        this.colorTintBuilder = builder;
    }

    private StatusBarUtils(Activity activity, FullScreenBuilder builder) {
        this.activity = activity;
        this.mode = TYPE_FULL_SCREEN;
        this.fullScreenBuilder = builder;
    }

    public static TintBuilder tint() {
        return new TintBuilder();
    }

    public static ImmersiveBuilder immersive() {
        return new ImmersiveBuilder();
    }

    public static TranslucentBuilder translucent() {
        return new TranslucentBuilder();
    }

    public static ColorTintBuilder colorTint() {
        return new ColorTintBuilder();
    }

    public static FullScreenBuilder fullScreen(){return new FullScreenBuilder();}

    /**
     * Builder values are read at this moment, not at create, so changes made to the builder after
     * create still take effect here.
     */
    public void apply(){
        if (mode == TYPE_TINT) {
            applyTintInternal(tintBuilder.color, tintBuilder.alpha, tintBuilder.navigationEnabled,
                    tintBuilder.navigationColor, tintBuilder.navigationAlpha);
        } else if (mode == TYPE_IMMERSIVE) {
            // Immersive mode reuses the translucent routine with the builder's colors, so content
            // is laid out behind the bars and alpha is the real ARGB alpha rather than a darkening
            // amount.
            applyTranslucentInternal(immersiveBuilder.color, immersiveBuilder.alpha,
                    immersiveBuilder.navigationEnabled, immersiveBuilder.navigationColor,
                    immersiveBuilder.navigationAlpha);
        } else if (mode == TYPE_TRANSLUCENT) {
            // Translucent mode passes zero colors, so both bars end fully transparent. The
            // navigationEnabled flag decides whether the navigation bar is included.
            applyTranslucentInternal(0, 0, translucentBuilder.navigationEnabled, 0, 0);
        } else if (mode == TYPE_COLOR_TINT) {
            applyColorTintInternal(colorTintBuilder.color, colorTintBuilder.alpha, colorTintBuilder.navigationEnabled,
                    colorTintBuilder.navigationColor, colorTintBuilder.navigationAlpha);
        } else if(mode == TYPE_FULL_SCREEN){
            setFullScreen(fullScreenBuilder.hideNavigation);
        }
    }


    /**
     * Tints with the navigation bar always included; the alpha values darken the colors as
     * darkenColor does rather than making them transparent.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void applyTint(@ColorInt int color, int alpha, @ColorInt int navigationColor,
                          int navigationAlpha) {
        applyTintInternal(color, alpha, true, navigationColor, navigationAlpha);
    }

    /**
     * Passes alpha 0 for both bars, so both colors are applied exactly as given.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void applyColor(@ColorInt int color, @ColorInt int navigationColor) {
        applyTint(color, 0, navigationColor, 0);
    }



    // Sticky immersive full screen; the navigation bar is hidden as well when the flag is set
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setFullScreen(boolean hideNavigation) {
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again;
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE keep the content laid out at full size so it does
        // not jump when the bars appear.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().getDecorView().setSystemUiVisibility(hideNavigation ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    : View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyTintInternal(@ColorInt int color, int alpha, boolean navigationEnabled,
                                   @ColorInt int navigationColor, int navigationAlpha) {
        // Alpha here is a darkening amount from 0 to 255, clamped first. 0 keeps the color exactly
        // as given, including its own alpha byte, because darkenColor would force it opaque.
        int statusBarAlpha = clampAlpha(alpha);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // setStatusBarColor only takes effect with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
            // the translucent flag cleared, so both flags are set up before the color.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarAlpha == 0 ? color
                    : darkenColor(color, statusBarAlpha));
            if (navigationEnabled) {
                int navigationBarAlpha = clampAlpha(navigationAlpha);
                if (navigationBarAlpha != 0) {
                    navigationColor = darkenColor(navigationColor, navigationBarAlpha);
                }
                // The translucent navigation flag is cleared for the same reason before the
                // navigation color is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setNavigationBarColor(navigationColor);
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // KitKat cannot color the bar, so the status bar is made translucent and a colored
            // view of status-bar height is laid over the top of the decor view.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusBarAlpha != 0) {
                color = darkenColor(color, statusBarAlpha);
            }
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View view = createStatusBarView(activity, color);
            decorView.addView(view);
            // The navigation overlay is added only when the real screen is larger than the app's
            // area, that is, when a software navigation bar takes space.
            if (navigationEnabled && hasNavigationBar(activity))
            {
                int navigationBarAlpha = clampAlpha(navigationAlpha);
                if (navigationBarAlpha != 0) {
                    navigationColor = darkenColor(navigationColor, navigationBarAlpha);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                view = createNavigationBarView(activity, navigationColor);
                decorView.addView(view);
            }
            // Makes each top-level content ViewGroup fit system windows, so it is padded clear of
            // the overlays instead of drawn beneath them.
            adjustContentFitsSystemWindows(activity, true);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyTranslucentInternal(@ColorInt int color, int alpha, boolean navigationEnabled,
                                          @ColorInt int navigationColor, int navigationAlpha) {

        // Content is laid out under the status bar, and under the navigation bar as well when it
        // is enabled. A color of 0 stays fully transparent whatever the alpha.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            int statusBarColor = 0;
            int navigationBarColor = 0;
            if (color != 0) {
                alpha = clampAlpha(alpha);
                // Unlike the tint routines, alpha becomes the output's alpha byte. Example: color
                // 0xFF112233 with alpha 128 gives 0x80112233.
                statusBarColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
            window.setStatusBarColor(statusBarColor);
            if (navigationEnabled) {
                systemUiVisibility |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
                if (navigationColor != 0) {
                    navigationAlpha = clampAlpha(navigationAlpha);
                    navigationBarColor = Color.argb(navigationAlpha,
                            Color.red(navigationColor),
                            Color.green(navigationColor),
                            Color.blue(navigationColor));
                }
                window.setNavigationBarColor(navigationBarColor);
            }
            decorView.setSystemUiVisibility(systemUiVisibility);
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            // On KitKat the window flag gives translucency and the overlay view carries the color;
            // fitsSystemWindows is not adjusted here, so content stays behind the bars.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            int statusBarColor = 0;
            int navigationBarColor = 0;
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            if(color != 0) {
                alpha = clampAlpha(alpha);
                statusBarColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
            }
            View statusBarView = createStatusBarView(activity, statusBarColor);
            decorView.addView(statusBarView);
            if (navigationEnabled && hasNavigationBar(activity)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                if (navigationColor != 0) {
                    navigationAlpha = clampAlpha(navigationAlpha);
                    navigationBarColor = Color.argb(navigationAlpha,
                            Color.red(navigationColor),
                            Color.green(navigationColor),
                            Color.blue(navigationColor));
                }
                View navigationBarView = createNavigationBarView(activity, navigationBarColor);
                decorView.addView(navigationBarView);
            }
        }
    }

    /**
     * Same as applyTintInternal on Lollipop; on KitKat it ends with adjustDrawerLayout instead of
     * marking every content child.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void applyColorTintInternal(@ColorInt int color, int alpha, boolean navigationEnabled,
                                   @ColorInt int navigationColor, int navigationAlpha) {
        int statusBarAlpha = clampAlpha(alpha);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarAlpha == 0 ? color
                    : darkenColor(color, statusBarAlpha));
            if (navigationEnabled) {
                int navigationBarAlpha = clampAlpha(navigationAlpha);
                if (navigationBarAlpha != 0) {
                    navigationColor = darkenColor(navigationColor, navigationBarAlpha);
                }
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setNavigationBarColor(navigationColor);
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (statusBarAlpha != 0) {
                color = darkenColor(color, statusBarAlpha);
            }
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            View view = createStatusBarView(activity, color);
            decorView.addView(view);
            if (navigationEnabled && hasNavigationBar(activity))
            {
                int navigationBarAlpha = clampAlpha(navigationAlpha);
                if (navigationBarAlpha != 0) {
                    navigationColor = darkenColor(navigationColor, navigationBarAlpha);
                }
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                view = createNavigationBarView(activity, navigationColor);
                decorView.addView(view);
            }
            // A DrawerLayout root needs the split handled in adjustDrawerLayout rather than having
            // all of its children fit system windows.
            adjustDrawerLayout(activity, true);
        }
    }








    /**
     * Passing true makes each DrawerLayout child of the content root not fit system windows and
     * not clip padding, and makes its first child, the content view in DrawerLayout's convention,
     * fit and clip. Example: the content then sits below the status overlay while the drawer
     * itself reaches behind it. Other children are left as they are.
     */
    private void adjustDrawerLayout(Activity activity, boolean drawerContentFitsSystemWindows) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof DrawerLayout) {
                childView.setFitsSystemWindows(!drawerContentFitsSystemWindows);
                ((ViewGroup) childView).setClipToPadding(!drawerContentFitsSystemWindows);

                View drawerLayoutContent = ((DrawerLayout) childView).getChildAt(0);
                if (drawerLayoutContent instanceof ViewGroup) {
                    drawerLayoutContent.setFitsSystemWindows(drawerContentFitsSystemWindows);
                    ((ViewGroup) drawerLayoutContent).setClipToPadding(drawerContentFitsSystemWindows);
                }
            }
        }
    }

    /**
     * The decor view is a FrameLayout, so FrameLayout params with TOP gravity pin the overlay to
     * the top edge at the platform's status bar height. Each call makes a new view, so a second
     * apply adds another overlay above the first.
     */
    private View createStatusBarView(Context context, @ColorInt int color) {

        View statusBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(context));
        params.gravity = Gravity.TOP;
        statusBarView.setLayoutParams(params);
        statusBarView.setBackgroundColor(color);
        return statusBarView;
    }

    /**
     * Bottom-anchored counterpart for the navigation bar, sized from the platform's
     * navigation_bar_height dimen.
     */
    private View createNavigationBarView(Context context, @ColorInt int color){
        View navigationBarView = new View(context);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getNavigationBarHeight(context));
        params.gravity = Gravity.BOTTOM;
        navigationBarView.setLayoutParams(params);
        navigationBarView.setBackgroundColor(color);
        return navigationBarView;
    }

    /**
     * Compares the real screen size with the size available to the app; a software navigation bar
     * takes the difference. Example: real 1080x1920 against 1080x1794 differs by 126 pixels, so
     * the result is true. Before API 17 the real metrics stay 0, the differences are negative and
     * the result is false.
     */
    private boolean hasNavigationBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realDisplayMetrics);
        }
        int realHeight = realDisplayMetrics.heightPixels;
        int realWidth = realDisplayMetrics.widthPixels;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int displayHeight = displayMetrics.heightPixels;
        int displayWidth = displayMetrics.widthPixels;

        return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
    }

    /**
     * Only ViewGroup children change; clipToPadding follows the same flag, so children are clipped
     * to the padding area whenever the view is padded for the system bars.
     */
    private void adjustContentFitsSystemWindows(Activity activity, boolean contentFitsSystemWindows) {
        ViewGroup parent = activity.findViewById(android.R.id.content);
        for (int i = 0, count = parent.getChildCount(); i < count; i++) {
            View childView = parent.getChildAt(i);
            if (childView instanceof ViewGroup) {
                childView.setFitsSystemWindows(contentFitsSystemWindows);
                ((ViewGroup) childView).setClipToPadding(contentFitsSystemWindows);
            }
        }
    }

    /**
     * Reads the framework dimen by name; when the platform has none, the id is 0 and
     * getDimensionPixelSize throws Resources.NotFoundException.
     */
    private int getStatusBarHeight(Context context){
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Example: -5 becomes 0 and 300 becomes 255.
     */
    private int clampAlpha(int alpha) {
        if (alpha < 0) {
            alpha = 0;
        } else if (alpha > 255) {
            alpha = 255;
        }
        return alpha;
    }

    @ColorInt
    private int darkenColor(@ColorInt int color, int alpha) {
        float a = 1 - alpha / 255f;
        int alphaComponent = 0xFF000000;
        int redComponent = (int) ((color >> 16 & 0xFF) * a + 0.5);
        int greenComponent = (int) ((color >> 8 & 0xFF) * a + 0.5);
        int blueComponent = (int) ((color & 0xFF) * a + 0.5);
        alphaComponent = alphaComponent | (redComponent << 16) | (greenComponent << 8) | blueComponent;
        return alphaComponent;
    }
    /**
     * Settings for colorTint mode. Unset fields stay 0 or false, so by default the status bar gets
     * color 0 and the navigation bar is left alone.
     */
    public static class ColorTintBuilder {
        private @ColorInt int color;
        private int alpha;
        private boolean navigationEnabled;
        private @ColorInt int navigationColor;
        private int navigationAlpha;

        public ColorTintBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public ColorTintBuilder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public ColorTintBuilder setNavigationEnabled(boolean enabled) {
            this.navigationEnabled = enabled;
            return this;
        }

        public ColorTintBuilder setNavigationColor(@ColorInt int color) {
            this.navigationColor = color;
            return this;
        }

        public ColorTintBuilder setNavigationAlpha(int alpha) {
            this.navigationAlpha = alpha;
            return this;
        }


        /**
         * Each create returns a new StatusBarUtils that holds this builder by reference, not a
         * copy.
         */
        public StatusBarUtils create(Activity activity) {
            return new StatusBarUtils(activity, this);
        }
    }

    /**
     * Only one flag is set here, navigationEnabled of the translucent path.
     */
    public static class TranslucentBuilder {
        /**
         * Defaults to false.
         */
        private boolean navigationEnabled;

        public TranslucentBuilder setNavigationEnabled(boolean enabled) {
            this.navigationEnabled = enabled;
            return this;
        }

        public StatusBarUtils create(Activity activity) {
            return new StatusBarUtils(activity, this);
        }
    }

    /**
     * Settings for tint mode, with the same defaults as ColorTintBuilder; both feed the same
     * darkening logic.
     */
    public static class TintBuilder {
        private @ColorInt int color;
        private int alpha;
        private boolean navigationEnabled;
        private @ColorInt int navigationColor;
        private int navigationAlpha;

        public TintBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public TintBuilder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public TintBuilder setNavigationEnabled(boolean enabled) {
            this.navigationEnabled = enabled;
            return this;
        }

        public TintBuilder setNavigationColor(@ColorInt int color) {
            this.navigationColor = color;
            return this;
        }

        public TintBuilder setNavigationAlpha(int alpha) {
            this.navigationAlpha = alpha;
            return this;
        }

        public StatusBarUtils create(Activity activity) {
            return new StatusBarUtils(activity, this);
        }
    }

    /**
     * Settings for immersive mode. Here alpha is the real transparency, so a nonzero color left at
     * the default alpha 0 shows as fully transparent.
     */
    public static class ImmersiveBuilder {
        private @ColorInt int color;
        private int alpha;
        private boolean navigationEnabled;
        private @ColorInt int navigationColor;
        private int navigationAlpha;

        public ImmersiveBuilder setColor(@ColorInt int color) {
            this.color = color;
            return this;
        }

        public ImmersiveBuilder setAlpha(int alpha) {
            this.alpha = alpha;
            return this;
        }

        public ImmersiveBuilder setNavigationEnabled(boolean enabled) {
            this.navigationEnabled = enabled;
            return this;
        }

        public ImmersiveBuilder setNavigationColor(@ColorInt int color) {
            this.navigationColor = color;
            return this;
        }

        public ImmersiveBuilder setNavigationAlpha(int alpha) {
            this.navigationAlpha = alpha;
            return this;
        }

        public StatusBarUtils create(Activity activity) {
            return new StatusBarUtils(activity, this);
        }
    }

    /**
     * hideNavigation selects whether the navigation bar is hidden along with the status bar.
     */
    public static class FullScreenBuilder {
        /**
         * Defaults to false, which hides only the status bar.
         */
        private boolean hideNavigation;

        public FullScreenBuilder setHideNavigation(boolean enabled) {
            this.hideNavigation = enabled;
            return this;
        }

        public StatusBarUtils create(Activity activity) {
            return new StatusBarUtils(activity, this);
        }
    }
}
