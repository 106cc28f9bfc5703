package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.presenter.ExpressStatusPresenter;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.baidu.mapapi.model.LatLng;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.OrderExpress;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;

import host.AppTestBase;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class WaybillRulesTest extends AppTestBase {

    void logIn() {
        d.launch();
        d.run(3000);
        d.type("edit_phone", "13800000001");
        d.type("edit_password", "123456");
        d.tap("btn_login");
        d.run(2000);
    }

    int rows() {
        return ((RecyclerView) d.find("list")).getAdapter().getItemCount();
    }

    void restartBackend(String dataFile) throws Exception {
        int port = backend.getPort();
        backend.stop();
        backend = BackendServer.start(port, dataFile);
    }

    /** Scrolls to the end and pulls up with the backend down, then pulls up with it back. */
    void loadMoreFailsThenSucceeds() throws Exception {
        int port = backend.getPort();
        backend.stop();
        d.drag("refreshlayout", -1000);
        d.drag("refreshlayout", -1000);
        d.run(1000);
        backend = BackendServer.start(port, "stubs/backend/seed.json");
        d.drag("refreshlayout", -1000);
        d.run(1000);
    }

    @Test
    public void failedNextPageIsAskedForAgain() throws Exception {
        logIn();
        loadMoreFailsThenSucceeds();
        assertEquals(11, rows());
        assertEquals(View.GONE, d.find("emptyview").getVisibility());

        d.tap("img_btn_left");
        d.tap("tv_distribution");
        d.run(1000);
        loadMoreFailsThenSucceeds();
        assertEquals(11, ((ListView) d.find("list")).getCount());
    }

    @Test
    public void mapMarkersFollowTheWaybillStatus() {
        List<OrderExpress> expresses = new ArrayList<>();
        for (int status = 1; status <= 4; status++) {
            OrderExpress e = new OrderExpress();
            e.logisticsStatus = status;
            e.latitude = "30.6" + status;
            e.longitude = "104.0" + status;
            e.shopLatitude = "30.7" + status;
            e.shopLongitude = "104.1" + status;
            expresses.add(e);
        }
        List<MapViewDetailModel> markers = new ExpressStatusPresenter().buildMapMarkers(expresses);
        assertEquals(3, markers.size());
        assertEquals(new LatLng(30.61, 104.01).toString(), markers.get(0).latLng.toString());
        assertEquals(R.drawable.icon_logistics_send, markers.get(0).makerDrawable);
        assertEquals(new LatLng(30.71, 104.11).toString(), markers.get(1).latLng.toString());
        assertEquals(R.drawable.icon_logistics_get, markers.get(1).makerDrawable);
        assertEquals(new LatLng(30.62, 104.02).toString(), markers.get(2).latLng.toString());
    }

    @Test
    public void emptyAndFailedListsShowTheirViewsAndReload() throws Exception {
        JsonObject seed = new JsonParser().parse(new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray others = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("expresses")) {
            if (!e.getAsJsonObject().get("userNum").getAsString().equals("U1001")) others.add(e);
        }
        seed.add("expresses", others);
        File empty = File.createTempFile("seed", ".json");
        empty.deleteOnExit();
        Files.write(empty.toPath(), seed.toString().getBytes(StandardCharsets.UTF_8));
        restartBackend(empty.getPath());

        logIn();
        View emptyView = d.find("emptyview");
        assertEquals(View.VISIBLE, emptyView.getVisibility());
        assertEquals("暂无数据", ((TextView) d.find("widget_empty_text")).getText().toString());
        d.tap("imgbtn_map");
        assertEquals("MainActivity", d.current().getClass().getSimpleName());

        int port = backend.getPort();
        backend.stop();
        d.tap("emptyview");
        d.run(1000);
        assertEquals("加载失败，点击重试", ((TextView) d.find("widget_empty_text")).getText().toString());
        backend = BackendServer.start(port, "stubs/backend/seed.json");
        d.tap("emptyview");
        d.run(1000);
        assertEquals(View.GONE, emptyView.getVisibility());
        assertEquals(10, rows());
        assertTrue(d.find("refreshlayout").isShown());
    }
}
