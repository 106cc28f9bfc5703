/*
 * Shows an order's delivery timeline and picks one of three row layouts by each log's
 * logisticsStatus. Arrival and confirmation rows get plain text, goods-pickup rows add a phone
 * line, and distribution rows add a map with a marker at the given location. updateLocation must
 * supply that location before a distribution row binds, because its bind calls initMap, which
 * reads it. In every layout the row at position 0 is drawn in the theme color with a red timeline
 * image, and all other rows in gray.
 */
package app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.mimedex.commonlib.R;
import com.mimedex.commonlib.model.OrderExpressLog;
import com.mimedex.commonlib.model.uimodel.MapViewDetailModel;
import com.mimedex.commonlib.util.FormatUtils;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

import de.greenrobot.event.EventBus;
import itemdelegate.ItemTypeDelegate;
import recycleradapter.MultiTypeRecyclerAdapter;
import recycleradapter.RecyclerViewHolder;

public class MapLogisticsAdapter extends MultiTypeRecyclerAdapter<OrderExpressLog> {
    /**
     * Taken from the first distribution row that binds and reused after that; later binds never
     * replace it with another row's map view.
     */
    public TextureMapView mapView;
    /**
     * Fetched from mapView on the first initMap call and cached for later calls.
     */
    public BaiduMap baiduMap;
    /**
     * Position from the latest updateLocation call; null until that method runs.
     */
    LatLng location;

    /**
     * Rebuilt on every initMap call.
     */
    private MapStatusUpdate statusUpdate = null;

    public MapLogisticsAdapter(Context context, List<OrderExpressLog> orderState) {
        super(context, orderState);
        // First delegate: ARRIVE and AFFIRM logs use the plain text layout.
        addDelegate(new ItemTypeDelegate<OrderExpressLog>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_list_logistics_details;
            }

            @Override
            public boolean matches(OrderExpressLog item, int position) {
                return item.logisticsStatus == OrderExpressLog.ARRIVE || item.logisticsStatus == OrderExpressLog.AFFIRM;
            }

            @Override
            public void bind(RecyclerViewHolder holder, OrderExpressLog item, int position) {
                AutoUtils.auto(holder.getConvertView());
                TextView tv_order_state = holder.getView(R.id.tv_order_state);
                TextView tv_time = holder.getView(R.id.tv_time);
                tv_order_state.setText(item.orderDescription);
                tv_time.setText(FormatUtils.reformatDateTime("MM月dd日 HH:mm", item.createTime));
                // Colors and the timeline image are set in both branches, so a recycled row never
                // keeps the highlight of a former first row.
                if (position == 0) {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_red);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                } else {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_gray);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                }
            }
        });
        // Second delegate: FETCH_GOODS logs add a phone line filled from item.description.
        addDelegate(new ItemTypeDelegate<OrderExpressLog>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_list_logistics_details_phone;
            }

            @Override
            public boolean matches(OrderExpressLog item, int position) {
                return item.logisticsStatus == OrderExpressLog.FETCH_GOODS;
            }

            @Override
            public void bind(RecyclerViewHolder holder, OrderExpressLog item, int position) {
                AutoUtils.auto(holder.getConvertView());
                TextView tv_order_state = holder.getView(R.id.tv_order_state);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                // A transparent highlight color hides the tint shown when the phone text is
                // pressed or selected.
                tv_phone.setHighlightColor(MapLogisticsAdapter.this.mContext.getResources().getColor(android.R.color.transparent));
                tv_order_state.setText(item.orderDescription);
                tv_time.setText(FormatUtils.reformatDateTime("MM月dd日 HH:mm", item.createTime));
                tv_phone.setText(item.description);
                if (position == 0) {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_red);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                    tv_phone.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                } else {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_gray);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                    tv_phone.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                }
            }
        });

        // Third delegate: DISTRIBUTION logs include the map view along with the phone line.
        addDelegate(new ItemTypeDelegate<OrderExpressLog>() {
            @Override
            public int getLayoutId() {
                return R.layout.item_list_logistics_details_map;
            }

            @Override
            public boolean matches(OrderExpressLog item, int position) {
                return item.logisticsStatus == OrderExpressLog.DISTRIBUTION;
            }

            @Override
            public void bind(RecyclerViewHolder holder, OrderExpressLog item, int position) {
                AutoUtils.auto(holder.getConvertView());
                if (mapView == null) {
                    mapView = holder.getView(R.id.mapview);
                }

                // initMap runs on every bind of this row, so each rebind re-centers the map and
                // redraws the marker at the current location.
                initMap();
                TextView tv_order_state = holder.getView(R.id.tv_order_state);
                TextView tv_time = holder.getView(R.id.tv_time);
                TextView tv_phone = holder.getView(R.id.tv_phone);
                tv_phone.setHighlightColor(MapLogisticsAdapter.this.mContext.getResources().getColor(android.R.color.transparent));
                tv_order_state.setText(item.orderDescription);
                tv_time.setText(FormatUtils.reformatDateTime("MM月dd日 HH:mm", item.createTime));
                tv_phone.setText(item.description);

                if (position == 0) {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_red);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                    tv_phone.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.theme_color_default));
                } else {
                    holder.getView(R.id.iv_time_line).setBackgroundResource(R.drawable.logistics_gray);
                    tv_order_state.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                    tv_time.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                    tv_phone.setTextColor(MapLogisticsAdapter.this.mContext.getResources().getColor(R.color.text_gray));
                }
            }
        });
    }


    /**
     * Replaces the log list and the location together, then refreshes so a distribution row
     * rebinds and moves its marker.
     */
    public void updateLocation(List<OrderExpressLog> logs, double latitude, double longitude) {
        this.mItems = logs;
        location = new LatLng(latitude, longitude);
        notifyDataSetChanged();
    }


    private void initMap() {
        // Zoom buttons are hidden; the zoom level comes from the status update built below.
        mapView.showZoomControls(false);
        if (baiduMap == null) {
            baiduMap = mapView.getMap();
        }

        // A tap anywhere on the map posts "look_big_mvp" through EventBus; POI taps return
        // false.
        baiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {

                return false;
            }

            @Override
            public void onMapClick(LatLng latLng) {
                EventBus.getDefault().post("look_big_mvp");
            }
        });

        // Wraps the location and the small shop-point marker drawable into one model, whose latLng
        // and makerDrawable drive both the marker and the camera.
        MapViewDetailModel mapModel = new MapViewDetailModel(location.latitude, location.longitude, R.drawable.shop_location_point_small);
        // Centers the camera on the marker at Baidu zoom level 13.
        statusUpdate = MapStatusUpdateFactory.newLatLngZoom(mapModel.latLng, 13);
        //为了保存新加载数据的准确性，清除掉地图上之前所标注的点
        baiduMap.clear();
        // The marker is added after clear, so afterwards the map holds only this marker.
        addMarker(mapModel.makerDrawable, mapModel.latLng);

        // Animates the camera instead of jumping, so each rebind moves smoothly to the new
        // position.
        baiduMap.animateMapStatus(statusUpdate);

    }


    /**
     * Builds a marker from a drawable resource id at latLng; zIndex 9 sets its stacking order
     * among the map overlays.
     */
    private void addMarker(int makerDrawable, LatLng latLng) {
        MarkerOptions markerOptions = new MarkerOptions()
                .icon(BitmapDescriptorFactory
                        .fromResource(makerDrawable))
                .zIndex(9).position(latLng);
        //在地图上显示出来
        baiduMap.addOverlay(markerOptions);
    }


}
