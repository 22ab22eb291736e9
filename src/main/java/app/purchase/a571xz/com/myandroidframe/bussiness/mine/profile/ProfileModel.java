/*
 * Supplies the profile screen's two network calls: fetching the user's profile for a token and
 * uploading an image for that token. Each builds a request object, passes it through the shared
 * RequestBuilder and returns the API service's Observable untyped, as the contract's raw return
 * type allows.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.mine.profile;

import app.purchase.a571xz.com.myandroidframe.base.listener.BaseModelImpl;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.AboutMeRequest;
import app.purchase.a571xz.com.myandroidframe.httpservice.request.ImgUploadRequest;
import app.purchase.a571xz.com.myandroidframe.network.HttpHelper;
import app.purchase.a571xz.com.myandroidframe.util.RequestBuilder;

import io.reactivex.Observable;

public class ProfileModel  extends BaseModelImpl implements ProfileContract.Model
{
    @Override
    public Observable requestAboutMe(String token)
    {
        return HttpHelper.getInstance().getApiService().getAboutMe(
                RequestBuilder.getInstance().build(
                        new AboutMeRequest(token)), null);
    }

    @Override
    public Observable uploadImage(String file, String token)
    {
        return HttpHelper.getInstance().getApiService().uploadImage(RequestBuilder.getInstance().build(
                new ImgUploadRequest(file, token)), null);
    }
}
