/*
 * Loads the user's profile and uploads an avatar, pushing results to the profile view.
 * uploadAvatar chains into loadAboutMe on success, so a successful upload is followed by a fresh
 * profile fetch that redraws the phone and avatar. Both subscriptions go through HttpHelper and
 * are bound to the view until the activity DESTROY event.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine.profile;

import app.purchase.a571xz.com.myandroidframe.MyApplication;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.base.listener.BasePresenter;
import app.purchase.a571xz.com.myandroidframe.httpservice.callback.ResponseObserver;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.AboutMeResponse;
import app.purchase.a571xz.com.myandroidframe.httpservice.response.ImgUploadResponse;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.LifecycleUtils;
import app.purchase.a571xz.com.myandroidframe.util.StringUtils;

public class ProfilePresenter extends BasePresenter<ProfileContract.Model, ProfileContract.ProfileView>
{
    public ProfilePresenter(ProfileContract.ProfileView view)
    {
        super(view);
        model = new ProfileModel();
    }

    /**
     * 获取个人信息.
     */
    public void loadAboutMe(String token)
    {
        HttpHelper.getInstance().subscribe(
                model.requestAboutMe(token),
                new ResponseObserver<AboutMeResponse>()
                {
                    @Override
                    public void onSuccess(AboutMeResponse aboutMeResponse)
                    {
                        if (aboutMeResponse.isSuccess())
                        {
                            // Null phone and avatar fields are turned into non-null strings before
                            // they reach the view, so the view need not null-check them.
                            String phone = StringUtils.toNonNullString(aboutMeResponse.getPhoneBind());
                            view.showPhone(phone);

                            String url = StringUtils.toNonNullString(aboutMeResponse.getHeadUrl());
                            view.showHeadUrl(url);
                            // The preference keeps the avatar URL exactly as returned, which may
                            // be null, rather than the converted string shown above.
                            MyApplication.getInstance().getPreferenceManager().put("user_avatar_url", aboutMeResponse.getHeadUrl());
                        }
                    }

                    // Profile load failures are ignored and no loading dialog is shown, so a
                    // failed fetch leaves the current view content unchanged.
                    @Override
                    public void onFailure(Throwable throwable)
                    {
                    }

                    @Override
                    public void onFinish()
                    {
                    }
                },
                LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }

    /**
     * 上传头像.
     */
    public void uploadAvatar(String file, final String token)
    {
        // token is final because the anonymous observer reuses it to reload the profile after a
        // successful upload.
        HttpHelper.getInstance().subscribe(
                model.uploadImage(file, token),
                new ResponseObserver<ImgUploadResponse>()
                {
                    @Override
                    public void onSuccess(ImgUploadResponse imgUploadResponse)
                    {
                        // A response whose isSuccess is false produces neither a message nor a
                        // reload.
                        if (imgUploadResponse.isSuccess())
                        {
                            view.showResult(view.getContext().getString(R.string.photograph_upload_success), "success");
                            loadAboutMe(token);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable)
                    {
                        // Upload errors, unlike profile load errors, are shown to the user in a
                        // message dialog.
                        view.showMessageDialog(throwable.getMessage());
                    }

                    @Override
                    public void onFinish()
                    {
                    }
                },
                LifecycleUtils.bindUntilEvent(view, com.trello.rxlifecycle2.android.ActivityEvent.DESTROY));
    }
}
