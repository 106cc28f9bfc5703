/*
 * Fetches reference data through App.getInstance().getService(), caches it with LocalDataManager,
 * and announces some results on the default EventBus. loadStaticDataVersion drives the dictionary
 * and shop types. It compares the server version record with the stored one and calls
 * loadParentCodes when either record is missing or the dictionary versions differ. It then saves
 * the server record and calls loadShopTypes, and a failure response reloads both. Shop types and
 * dictionary entries are written on new threads. Areas are written directly in the callback before
 * REQUEST_AREAS_SUCCESS is posted, and the account balance is only posted, never stored.
 */
package com.mimedex.commonlib.util;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.base.ResultBase;
import com.mimedex.commonlib.model.AccountBalanceInfo;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.model.Event;
import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.StaticdataVersionInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.api.ResultCallback;
import de.greenrobot.event.EventBus;
import retrofit2.Call;

public class BeanCacheHelper {
    public static final String TAG = "BeanCacheHelper";
    /**
     * Public, and never written by this class: loadParentCodes only reads it, so the
     * STATICDATA_VERSION save there happens only if other code has put that entry in the map.
     */
    public Map<String, ParentCodeInfo> parentCodeMap = new HashMap<>();

    /**
     * Replaces the cached shop types on a new thread. Old rows are cleared only when the server
     * list has at least one item, so an empty list leaves the previous cache in place.
     */
    public void loadShopTypes() {
        App.getInstance().getService().getShopTypes().enqueue(new ResultCallback<ResultBase<List<ShopTypeInfo>>>
                () {
            @Override
            public void onSuccess(Call call,
                                  final ResultBase<List<ShopTypeInfo>> result) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<ShopTypeInfo> shopTypes = result.obj;
                        if (shopTypes.size() > 0) {
                            LocalDataManager.getExistingInstance().clearShopTypes();
                            //转换成集合排序
                            Collections.sort(shopTypes, new Comparator<ShopTypeInfo>() {
                                @Override
                                public int compare(ShopTypeInfo shopTypeInfo, ShopTypeInfo other) {
                                    if(shopTypeInfo.sortNum<other.sortNum){
                                        return -1;
                                    }else if(shopTypeInfo.sortNum==other.sortNum){
                                        return 0;
                                    }else {
                                        return 1;
                                    }
                                }
                            });

                            LocalDataManager.getExistingInstance().saveShopTypes(shopTypes);
                        }
                    }
                }).start();
            }

            @Override
            public void onFailure(Call call,
                                  ResultBase<List<ShopTypeInfo>> result,
                                  int i) {
                ToastUtil.showToast(result.msg);

            }

            @Override
            public void onError(Call call, String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * The balance goes out as Event(ACCOUNT_BALANCE, result.obj) and is not cached. A failure
     * response posts nothing, so subscribers receive no event in that case.
     */
    public void loadAccountBalance() {
        App.getInstance().getService().getAccountCenter(App.getInstance().getUserNum()).enqueue(new ResultCallback<ResultBase<AccountBalanceInfo>>
                () {
            @Override
            public void onSuccess(Call call,
                                  ResultBase<AccountBalanceInfo> result) {
                EventBus.getDefault().post(new Event(AppConstants.EventKeys.ACCOUNT_BALANCE, result.obj));
            }

            @Override
            public void onFailure(Call call,
                                  ResultBase<AccountBalanceInfo> result,
                                  int i) {

            }

            @Override
            public void onError(Call call, String errMsg) {
                super.onError(call, errMsg);
            }
        });
    }


    /**
     * 根据parentCode获取当前的列表值
     *
     * @param parentCode
     * @return 返回当前id的列表
     */
    public List<ParentCodeInfo> getParentCodes(String parentCode) {
        // Reads only from LocalDataManager, with no network call, so the result reflects whatever
        // the last dictionary save stored.
        return LocalDataManager.getExistingInstance().getParentCodesByParentCode(parentCode);
    }

    public void loadStaticDataVersion() {
        App.getInstance().getService().getStaticdataVersion().enqueue(new ResultCallback<ResultBase<StaticdataVersionInfo>>() {
            @Override
            public void onSuccess(Call call, final ResultBase<StaticdataVersionInfo>
                    result) {
                // Example: a stored dictionaryVersion "3" against a server "4" triggers
                // loadParentCodes, while equal strings skip it. A null record on either side also
                // forces a reload, because there is nothing to compare.
                final StaticdataVersionInfo serverVersion = result.obj;
                final StaticdataVersionInfo localVersion = LocalDataManager.getExistingInstance().getStaticdataVersion();
                //判断本地数据库里有没有当前版本号
                if (localVersion == null || serverVersion == null) {
                    loadParentCodes();
                } else {
                    if (!serverVersion.dictionaryVersion.equals(localVersion.dictionaryVersion)) {
                        loadParentCodes();
                    } else if (!serverVersion.shopType.equals(localVersion.shopType)) {
                    }
                }

                //如果不为空的话就保存到本地数据库
                if (serverVersion != null) {
                    // Pins the id to 1 before saving, so every saved version record carries the
                    // same id.
                    serverVersion.id = 1L;
                    LocalDataManager.getExistingInstance().saveStaticdataVersion(serverVersion);
                }
                // Reached on every success response, whatever the shopType comparison found, so
                // shop types are refetched each time.
                loadShopTypes();
            }

            @Override
            public void onFailure(Call call,
                                  ResultBase<StaticdataVersionInfo> result,
                                  int i) {
                // With no server version to compare against, both the dictionary and the shop
                // types are refetched.
                loadParentCodes();
                loadShopTypes();
            }

            @Override
            public void onError(Call call, String errMsg) {
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 获取静态列表
     */
    public void loadParentCodes() {
        App.getInstance().getService().getDictionary().enqueue(new ResultCallback<ResultBase<List<ParentCodeInfo>>>() {
            @Override
            public void onSuccess(Call call, final ResultBase<List<ParentCodeInfo>>
                    result) {

                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        LocalDataManager.getExistingInstance().saveParentCodes(result.obj);
                        ParentCodeInfo staticVersionInfo = parentCodeMap.get(AppConstants.StaticDataKeys
                                .STATICDATA_VERSION);
                        if (staticVersionInfo != null) {
                            LocalDataManager.getExistingInstance().saveParentCode
                                    (staticVersionInfo);
                        }
                    }
                }).start();

            }

            @Override
            public void onFailure(Call call,
                                  ResultBase<List<ParentCodeInfo>> result,
                                  int i) {

            }
        });
    }

    /**
     * True when the version code stored for parentCode differs from the one carried by info.
     */
    private boolean isVersionChanged(ParentCodeInfo info, String parentCode) {
        return LocalDataManager.getExistingInstance().getVersionCodeByParentCode(parentCode) != info.getVersionCode();
    }

    /**
     * 获取全部的地区
     */
    public void loadAreas() {
        // Clears and then saves in the success callback, then posts the event. On a failure
        // response the existing cached areas stay as they were and the server message is shown in
        // a toast.
        App.getInstance().getService().listAreas().enqueue(new ResultCallback<ResultBase<List<AreasInfo>>>() {
            @Override
            public void onSuccess(Call call, ResultBase<List<AreasInfo>> result) {
                LocalDataManager.getExistingInstance().clearAreas();
                LocalDataManager.getExistingInstance().saveAreas(result.obj);
                EventBus.getDefault().post(AppConstants.EventKeys.REQUEST_AREAS_SUCCESS);
            }

            @Override
            public void onFailure(Call call,
                                  ResultBase<List<AreasInfo>> result,
                                  int i) {
                ToastUtil.showToast(result.msg);
            }

            @Override
            public void onError(Call call, String errMsg) {

            }

            @Override
            public void onFinish() {

            }
        });
    }


}
