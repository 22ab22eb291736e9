/*
 * Walks the publish screen opened from the news tab. It checks that two categories are offered,
 * that the title is capped at 30 characters, and that the publish label's colour shows whether
 * publishing is allowed. Two photos then come back from the album picker. Publishing stores both
 * photos in an OssServer bucket, adds one article on the SellerServer and returns to the news
 * list, which refreshes to show the new title.
 */
package app.purchase.a571xz.com.myandroidframe.bussiness.zixun;

import android.Manifest;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.app.album.AlbumActivity;
import com.yanzhenjie.album.app.album.NullActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;

import app.purchase.a571xz.com.myandroidframe.Phone;
import app.purchase.a571xz.com.myandroidframe.R;
import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.a571xz.com.myandroidframe.server.OssServer;
import app.purchase.a571xz.com.myandroidframe.server.SellerServer;

import static app.purchase.a571xz.com.myandroidframe.bussiness.zixun.NewsTabTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {
    @Rule
    public final Phone phone = new Phone();

    @Test
    public void publishUploadsPhotosThenAddsTheArticleAndRefreshesTheList() throws IOException {
        SellerServer server = Phone.server();
        OssServer oss = OssServer.start();
        MainActivity main = NewsTabTest.openNewsTab(phone, server);
        main.findViewById(R.id.information_release).performClick();
        ReleasePageActivity release = (ReleasePageActivity) phone.waitUntil(() -> phone.top() instanceof ReleasePageActivity);
        RecyclerView categories = release.findViewById(R.id.rl_releasepage_category);
        // Categories load after the screen opens, so the test waits for both rows.
        phone.waitUntil(() -> categories.getChildCount() == 2);
        assertEquals("电商经验 行业资讯", text(categories.getChildAt(0), R.id.tv_releasepage_catbtn)
                + " " + text(categories.getChildAt(1), R.id.tv_releasepage_catbtn));

        TextView publish = release.findViewById(R.id.tv_releasepage_release);
        EditText title = release.findViewById(R.id.et_releasepage_contain);
        EditText body = release.findViewById(R.id.et_releasepage_text);
        int disabled = release.getResources().getColor(R.color.color_999);
        // Thirty-one characters go in, yet the counter reads 30/30 and the limit toast appears, so
        // the field keeps at most 30.
        title.setText("一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十多");
        assertEquals("30/30", text(release.getWindow().getDecorView(), R.id.tv_releasepage_lenth));
        assertEquals("字数已达上限", ShadowToast.getTextOfLatestToast());
        title.setText("春季新款");
        body.setText("上新十款");
        // "上新十款" is four characters, hence 4/2000.
        assertEquals("4/2000", text(release.getWindow().getDecorView(), R.id.tv_releasepage_textlenth));
        assertEquals(disabled, publish.getCurrentTextColor()); // no category yet
        categories.getChildAt(1).findViewById(R.id.tv_releasepage_catbtn).performClick();
        categories.getChildAt(0).findViewById(R.id.tv_releasepage_catbtn).performClick();
        body.setText("");
        assertEquals(disabled, publish.getCurrentTextColor()); // no body
        // Publish is tapped while the body is empty; the single add request counted at the end
        // shows that this tap sent nothing.
        publish.performClick();
        body.setText("上新十款");
        // With title, category and body all set, the label turns to the enabled colour.
        assertEquals(release.getResources().getColor(R.color.color_2F5990), publish.getCurrentTextColor());

        // Granted up front so the photo picker opens without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView photos = release.findViewById(R.id.rl_releasepage_pic);
        photos.getChildAt(0).performClick();
        phone.waitUntil(() -> phone.top() instanceof NullActivity); // the picker finds this phone's album empty
        ArrayList<AlbumFile> picked = new ArrayList<>();
        for (String name : new String[]{"a.jpg", "b.jpg"}) {
            // Two 4 by 4 JPEG files are written into the app's files directory and wrapped by path
            // as AlbumFile entries, as if picked from an album.
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            AlbumFile albumFile = new AlbumFile();
            albumFile.setPath(file.getPath());
            picked.add(albumFile);
        }
        AlbumActivity.sResult.onAction(picked); // the picker hands back what was taken, and closes its screens
        // Any screen still above the publish screen is finished in turn, settling after each,
        // until publish is on top again.
        while (phone.top() != release) {
            phone.top().finish();
            phone.settle();
        }
        assertEquals("已选择2/9张", text(release.getWindow().getDecorView(), R.id.tv_releasepage_picnum));
        // Two photos give three items, so the list keeps one item besides the photos.
        assertEquals(3, photos.getAdapter().getItemCount());

        publish.performClick();
        // The main screen on top again means the publish screen closed after success.
        phone.waitUntil(() -> phone.top() == main);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.requests("appNewZiXunAddArticle").size());
        JsonArray articles = server.table("articles");
        // The new article is the last row of the server's articles table.
        JsonObject added = articles.get(articles.size() - 1).getAsJsonObject();
        assertEquals("春季新款 上新十款 2", added.get("title").getAsString() + " " + added.get("articleContent").getAsString()
                + " " + added.get("categoryId").getAsString());
        assertEquals(2, oss.keys().size());
        for (int i = 0; i < 2; i++) {
            String url = added.getAsJsonArray("imgList").get(i).getAsString();
            // Each stored image is looked up in the sjxz-seller bucket by the part of its URL
            // after the last slash. Its bytes must match the picked file at the same index.
            byte[] stored = oss.object("sjxz-seller", url.substring(url.lastIndexOf('/') + 1));
            assertArrayEquals(Files.readAllBytes(new File(picked.get(i).getPath()).toPath()), stored);
        }
        RecyclerView news = NewsTabTest.newsList(phone, main, 0);
        // After publishing, the all-categories list is refreshed, so the new title ends up as its
        // first row.
        phone.waitUntil(() -> "春季新款".equals(text(news.getChildAt(0), R.id.tv_appzixun_title)));
    }
}
