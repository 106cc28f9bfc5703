/*
 * Tests of the common library's picker and viewer screens: PoiSeachActivity address search,
 * ListSelectActivity drill-down through a ShopTypeInfo tree, ShowImagesActivity paging and saving,
 * and ShowBigImageActivity. Helpers build the inputs, such as a three-level type tree and small
 * PNG files in the app's files dir. Results are read from the finishing activity's result intent
 * through Robolectric's shadowOf. saved() lists the image directory before and after a save so the
 * test can find the one new file.
 */
package com.mimedex.yitiantongcheng.ytlogistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.common.ShowBigImageActivity;
import com.mimedex.commonlib.common.ShowImagesActivity;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.uimodel.SearchAdressUiModel;
import com.mimedex.commonlib.util.ImageFileUtility;
import com.mimedex.commonlib.view.ui.common.ListSelectActivity;
import com.mimedex.commonlib.view.ui.common.PoiSeachActivity;

import host.AppTestBase;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

public class PickerScreensTest extends AppTestBase {

    // ---- address search ----

    Activity poiSearch() {
        Activity a = d.start(new Intent(d.app, PoiSeachActivity.class));
        d.run(1000);
        return a;
    }

    List<String> addresses() {
        ListView list = (ListView) d.find("list");
        List<String> names = new ArrayList<>();
        // A hidden list reads as no addresses, so the nothing-found case compares equal to an
        // empty list.
        if (list.getVisibility() != View.VISIBLE) return names;
        for (int i = 0; i < list.getCount(); i++) {
            // Rows are SearchAdressUiModel items, and only their address field is compared.
            names.add(((SearchAdressUiModel) list.getItemAtPosition(i)).address);
        }
        return names;
    }

    void search(String key) {
        ViewGroup bar = (ViewGroup) d.find("topbar");
        EditText box = null;
        // The search box is taken to be the top bar's last EditText child. If there is none, box
        // stays null and setText throws.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof EditText) box = (EditText) bar.getChildAt(i);
        }
        box.setText(key);
        // Sends the search editor action, as the keyboard's search key would.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        d.run(300);
    }

    @Test
    public void searchAddressInCityAndPickOne() {
        Activity a = poiSearch();
        // Before any search, the list shows nearby places.
        assertEquals("天府广场", addresses().get(0));
        search("春熙");
        assertEquals(Arrays.asList("春熙路"), addresses());
        d.tapItem("list", 0);
        SearchAdressUiModel picked = shadowOf(a).getResultIntent().getParcelableExtra("search_adrress_info");
        assertEquals("成都市锦江区春熙路南段", picked.addressDetail);
        assertEquals(30.6556, picked.latitude, 1e-6);
        assertTrue(a.isFinishing());
    }

    @Test
    public void addressSearchIgnoresBlankKeyAndSaysWhenNothingFound() {
        poiSearch();
        List<String> near = addresses();
        search("  ");
        // A blank key leaves the nearby list as it was.
        assertEquals(near, addresses());
        search("火星");
        assertEquals(Arrays.asList(), addresses());
        assertTrue(text("widget_empty_text").contains("未找到"));
        d.tap("img_btn_left");
        assertEquals(null, d.current());
    }

    // ---- hierarchical list pick ----

    static ShopTypeInfo type(String num, String name, ShopTypeInfo... children) {
        ShopTypeInfo t = new ShopTypeInfo();
        t.shopTypeNum = num;
        t.shopTypeName = name;
        // The children are appended to the list a new ShopTypeInfo already holds.
        t.childShopTypeList.addAll(Arrays.asList(children));
        return t;
    }

    Activity listSelect() {
        // The tree holds 1 with children 11 and 12, where 11 holds the leaves 111 and 112. Node 2
        // is a leaf at the top level.
        ArrayList<ShopTypeInfo> tree = new ArrayList<>(Arrays.asList(
                type("1", "餐饮", type("11", "中餐", type("111", "川菜"), type("112", "粤菜")), type("12", "西餐")),
                type("2", "超市")));
        Intent i = new Intent(d.app, ListSelectActivity.class).putExtra("title", "店铺类型")
                .putParcelableArrayListExtra("select_list", tree);
        return d.start(i);
    }

    void tapRow(String text) {
        // The view with this text is found, and then its parents are walked until one is a direct
        // child of a ListView. That row and its position go to performItemClick the way a user tap
        // would send them.
        View row = d.find(text);
        while (!(row.getParent() instanceof ListView)) row = (View) row.getParent();
        ListView list = (ListView) row.getParent();
        int pos = list.getPositionForView(row);
        list.performItemClick(row, pos, list.getItemIdAtPosition(pos));
        d.run(300);
    }

    @Test
    public void drillDownListAndPickLeaf() {
        Activity a = listSelect();
        assertEquals("店铺类型", text("widget_topbar_title"));
        tapRow("餐饮");
        tapRow("中餐");
        // The title follows the branch that was drilled into.
        assertEquals("中餐", text("widget_topbar_title"));
        tapRow("粤菜");
        ShopTypeInfo picked = shadowOf(a).getResultIntent().getParcelableExtra("selected_info");
        // Picking the leaf under 11 returns code 112 and finishes with RESULT_OK.
        assertEquals("112", picked.getCode());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    // ---- image pager and big image ----

    File image(String name, int w) throws Exception {
        // The images differ only in width (8, 16 and 24), so their bytes differ and the saved copy
        // can be matched to its source.
        BufferedImage img = new BufferedImage(w, 8, BufferedImage.TYPE_INT_RGB);
        File f = new File(d.app.getFilesDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    Activity showImages(String... paths) {
        Intent i = new Intent(d.app, ShowImagesActivity.class)
                .putExtra("show_images_datas_types", ShowImagesActivity.TYPE_URL_LIST)
                .putExtra("show_images_select_postion", 1)
                .putStringArrayListExtra("image_urls", new ArrayList<>(Arrays.asList(paths)));
        Activity a = d.start(i);
        d.run(500);
        return a;
    }

    List<File> saved() {
        File[] files = new File(ImageFileUtility.imageDir).listFiles();
        // A directory that does not exist yet counts as no saved files.
        return files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
    }

    @Test
    public void pageThroughImagesSaveOneAndShowABigImage() throws Exception {
        File one = image("a.png", 8), two = image("b.png", 16), three = image("c.png", 24);
        showImages(one.getPath(), two.getPath(), three.getPath());
        assertEquals("2/3", text("tv_indicator"));
        ((ViewPager) d.find("viewpager")).setCurrentItem(2);
        d.run(300);
        assertEquals("3/3", text("tv_indicator"));
        List<File> files = saved();
        d.tap("imgbtn_save");
        d.waitFor(() -> toast() != null);
        assertEquals("保存成功", toast());
        List<File> added = saved();
        // What is left after removing the earlier files is the file the save created.
        added.removeAll(files);
        assertEquals(1, added.size());
        assertArrayEquals(Files.readAllBytes(three.toPath()), Files.readAllBytes(added.get(0).toPath()));
        // Scans this process's open file descriptors under /proc to check that the saved copy is
        // not still held open.
        for (File fd : new File("/proc/self/fd").listFiles()) // the copy is closed once saved
            assertNotEquals(added.get(0).getCanonicalPath(), fd.getCanonicalPath());

        Activity big = bigImage(three);
        assertTrue(((ImageView) d.find("img_content")).getDrawable() instanceof GlideDrawable);
        d.tap("imgbtn_back");
        assertTrue(big.isFinishing());
    }

    @Test
    public void savingAMissingImageSavesNothingAndSaysNothing() throws Exception {
        File one = image("a.png", 8);
        // The starting image, at position 1, points to a file that does not exist.
        showImages(one.getPath(), new File(d.app.getFilesDir(), "gone.png").getPath());
        List<File> files = saved();
        d.tap("imgbtn_save");
        d.run(2000);
        // A failed save shows no toast and adds no file.
        assertNull(toast());
        assertEquals(files.size(), saved().size());
    }

    Activity bigImage(File f) {
        Activity a = d.start(new Intent(d.app, ShowBigImageActivity.class).setData(Uri.fromFile(f)));
        // The progress bar going away marks the end of the load, whether it succeeded or failed.
        d.waitFor(() -> d.find("progressBar").getVisibility() == View.GONE);
        assertEquals(View.GONE, d.find("progressBar").getVisibility());
        return a;
    }

    @Test
    public void bigImageThatFailsToLoadShowsTheDefaultImage() {
        bigImage(new File(d.app.getFilesDir(), "gone.png"));
        Drawable shown = ((ImageView) d.find("img_content")).getDrawable();
        // A failed load falls back to the default image drawable.
        assertEquals(R.drawable.ease_default_image, shadowOf(shown).getCreatedFromResId());
    }
}
