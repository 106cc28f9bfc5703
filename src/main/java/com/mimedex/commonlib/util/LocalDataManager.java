/*
 * Wraps the greenDAO DAOs for shop types, code dictionaries, accounts, search history, cities,
 * areas, users and static-data versions behind one process-wide singleton. getInstance must run
 * first: it gets a DaoSession from App using the stored context and caches each DAO in a field
 * that every other method reads. Until then, getExistingInstance returns null. Writers use
 * insertOrReplace, so saving a record whose key already exists overwrites that row. Lookup helpers
 * build a query, take a unique or list result, and turn a missing row into an empty string, zero,
 * null or an empty list.
 */
package com.mimedex.commonlib.util;

import android.content.Context;
import android.text.TextUtils;

import com.mimedex.commonlib.App;
import com.mimedex.commonlib.data.db.AccountInfoDao;
import com.mimedex.commonlib.data.db.AreasInfoDao;
import com.mimedex.commonlib.data.db.CityInfoDao;
import com.mimedex.commonlib.data.db.DaoSession;
import com.mimedex.commonlib.data.db.ParentCodeInfoDao;
import com.mimedex.commonlib.data.db.SearchHistoryInfoDao;
import com.mimedex.commonlib.data.db.ShopTypeInfoDao;
import com.mimedex.commonlib.data.db.StaticdataVersionInfoDao;
import com.mimedex.commonlib.data.db.UserDao;
import com.mimedex.commonlib.model.AccountInfo;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.model.CityInfo;
import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.SearchHistoryInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.StaticdataVersionInfo;
import com.mimedex.commonlib.model.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

/**
 * 数据库管理类(GreenDao）
 */
public class LocalDataManager {
    /**
     * The shared instance, created lazily inside getInstance while holding the class lock.
     */
    private static LocalDataManager instance;
    /**
     * Context passed to App.getDaoSession; it is set only while the instance is being built and
     * only if it is still null.
     */
    private static Context appContext;
    /**
     * This and the DAO fields below are filled once in getInstance from the same session and stay
     * null on a bare new instance.
     */
    private ParentCodeInfoDao parentCodeDao;
    private ShopTypeInfoDao shopTypeDao;
    private AccountInfoDao accountInfoDao;
    private SearchHistoryInfoDao searchHistoryDao;
    private CityInfoDao cityDao;
    private AreasInfoDao areasDao;
    private UserDao userDao;
    private StaticdataVersionInfoDao staticdataVersionDao;

    /**
     * 获取db管理对象
     *
     * @param context
     */
    public static synchronized LocalDataManager getInstance(Context context) {
        // Turns on greenDAO logging of built SQL and bound values; this runs on every call, not
        // just the first.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;

        // Only the first call builds the object and binds the DAOs; later calls ignore their
        // context argument and return the cached instance.
        if (instance == null) {
            instance = new LocalDataManager();

            if (LocalDataManager.appContext == null) {
                LocalDataManager.appContext = context;
            }

            // All eight DAOs are taken from this one session.
            DaoSession daoSession = App.getDaoSession(appContext);
            instance.parentCodeDao = daoSession.getParentCodeInfoDao();
            instance.shopTypeDao = daoSession.getShopTypeInfoDao();
            instance.accountInfoDao = daoSession.getAccountInfoDao();
            instance.searchHistoryDao = daoSession.getSearchHistoryInfoDao();
            instance.cityDao = daoSession.getCityInfoDao();
            instance.areasDao = daoSession.getAreasInfoDao();
            instance.userDao = daoSession.getUserDao();
            instance.staticdataVersionDao = daoSession.getStaticdataVersionInfoDao();
        }

        return instance;
    }

    /**
     * Returns the instance without creating it, so it is null until getInstance has run once; it
     * does not touch the SQL logging flags.
     */
    public static synchronized LocalDataManager getExistingInstance() {
        return instance;
    }

    public void saveShopType(ShopTypeInfo shopType) {
        // Inserts a new row or replaces the one with the same primary key.
        shopTypeDao.insertOrReplace(shopType);
    }

    public void clearShopTypes() {
        shopTypeDao.deleteAll();
    }

    public void saveShopTypes(List<ShopTypeInfo> shopType) {
        // Writes the whole list in one transaction; items whose key already exists replace their
        // rows.
        shopTypeDao.insertOrReplaceInTx(shopType);
    }

    public void saveParentCode(ParentCodeInfo parentCode) {
        parentCodeDao.insertOrReplace(parentCode);
    }

    public void saveParentCodes(List<ParentCodeInfo> parentCodeList) {
        parentCodeDao.insertOrReplaceInTx(parentCodeList);
    }

    public List<ParentCodeInfo> getParentCodesByParentCode(String parentCode) {
        // Returns every child row of the given parent code, or an empty list when there are none.
        return parentCodeDao.queryBuilder().where(ParentCodeInfoDao.Properties.ParentCode.eq(parentCode)).build().list();
    }

    public List<ParentCodeInfo> getAllParentCodes() {
        return parentCodeDao.queryBuilder().build().list();
    }

    /**
     * 查询parentCode在给定集合中的所有节点
     *
     * @param parentCodes
     */
    public List<ParentCodeInfo> getParentCodesIn(Object... parentCodes) {
        // The varargs become an SQL IN clause, so ("A","B") returns the rows whose parent code is
        // A or B, in one query.
        QueryBuilder<ParentCodeInfo> qb = parentCodeDao.queryBuilder();
        qb.where(parentCodeIn(parentCodes));
        return qb.build().list();

    }

    private WhereCondition parentCodeIn(Object... parentCodes) {
        return ParentCodeInfoDao.Properties.ParentCode.in(parentCodes);
    }

    /**
     * 根据parentCode 和itemCode获取对应的 ItemName
     */
    public String getItemNameByCodes(String itemCode, String parentCode) {
        // Both conditions are ANDed; unique() yields null for no match, which maps to "", and
        // throws DaoException if more than one row matches.
        ParentCodeInfo parentCodeInfo = parentCodeDao.queryBuilder().where(ParentCodeInfoDao.
                Properties.ItemCode.eq(itemCode), ParentCodeInfoDao.Properties.ParentCode.eq(parentCode)).build().unique();
        return parentCodeInfo == null ? "" : parentCodeInfo.getItemName();
    }

    /**
     * 根据parentCode获取对应节点的 ItemName
     */
    public String getItemNameByParentCode(String parentCode) {
        // Filters on parent code alone, so at most one row may have that parent code, or unique()
        // throws.
        ParentCodeInfo parentCodeInfo = parentCodeDao.queryBuilder().where(ParentCodeInfoDao.
                Properties.ParentCode.eq(parentCode)).build().unique();
        return parentCodeInfo == null ? "" : parentCodeInfo.getItemName();
    }

    /**
     * 通过 父节点获取当前节点code
     */
    public String getItemCodeByParentCode(String parentCode) {
        // Same single-row rule as the lookup above, but returns the item code.
        ParentCodeInfo parentCodeInfo = parentCodeDao.queryBuilder().where(ParentCodeInfoDao.
                Properties.ParentCode.eq(parentCode)).build().unique();
        return parentCodeInfo == null ? "" : parentCodeInfo.getItemCode();
    }


    /**
     * 通过 父节点获取当前节点版本号
     */
    public double getVersionCodeByParentCode(String parentCode) {
        ParentCodeInfo parentCodeInfo = parentCodeDao.queryBuilder().where(ParentCodeInfoDao.
                Properties.ParentCode.eq(parentCode)).build().unique();
        // A missing row yields 0.0 instead of null.
        return parentCodeInfo == null ? 0 : parentCodeInfo.getVersionCode();
    }


    public void saveAccountInfo(AccountInfo accountInfo) {
        accountInfoDao.insertOrReplace(accountInfo);
    }
    public void deleteAccountInfo(AccountInfo accountInfo) {
        accountInfoDao.delete(accountInfo);
    }
    public AccountInfo getAccountInfoByLoginName(String loginName) {
        // A null or empty login name returns null without querying.
        if (TextUtils.isEmpty(loginName)) return null;
        return accountInfoDao.queryBuilder().where(AccountInfoDao.Properties.LoginName.eq(loginName)).build().unique();
    }


    public void saveSearchHistory(SearchHistoryInfo searchHistory) {
        searchHistoryDao.insertOrReplace(searchHistory);
    }
    public void saveSearchHistories(List<SearchHistoryInfo> searchHistories) {
        searchHistoryDao.insertOrReplaceInTx(searchHistories);
    }
    public void deleteSearchHistoryByType(int searchType) {
        // Runs a bulk DELETE in SQL; executeDeleteWithoutDetachingEntities leaves already loaded
        // entities in the DAO identity scope, so cached objects for deleted rows are not evicted.
        searchHistoryDao.queryBuilder().where(SearchHistoryInfoDao.Properties.Type.eq(searchType)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
    public List<SearchHistoryInfo> getSearchHistoryByType(int searchType) {
        return searchHistoryDao.queryBuilder().where(SearchHistoryInfoDao.Properties.Type.eq(searchType)).build().list();
    }


    /**
     * Both home position and shop level must match.
     */
    public List<ShopTypeInfo> getShopTypesByPositionAndLevel(int homePosition, int shopLevel) {
        return shopTypeDao.queryBuilder().where(ShopTypeInfoDao.Properties.HomePosition.eq(homePosition), ShopTypeInfoDao.Properties.ShopLevel.eq(shopLevel)).build().list();
    }
    public List<ShopTypeInfo> getShopTypesByParentNum(String parentNum) {
        return shopTypeDao.queryBuilder().where(ShopTypeInfoDao.Properties.ParentNum.eq(parentNum)).build().list();
    }
    public ShopTypeInfo getShopTypeByNum(String shopTypeNum) {
        return shopTypeDao.queryBuilder().where(ShopTypeInfoDao.Properties.ShopTypeNum.eq(shopTypeNum)).build().unique();
    }
    /**
     * Keys each child by its shop type number; if two children share a number, the one listed
     * later overwrites the earlier one; an unknown parent gives an empty map.
     */
    public HashMap<String, ShopTypeInfo> getShopTypeMapByParentNum(String parentNum) {
        HashMap<String, ShopTypeInfo> typeMap = new HashMap<>();
        for (ShopTypeInfo typeInfo : getShopTypesByParentNum(parentNum)) {
            typeMap.put(typeInfo.getShopTypeNum(), typeInfo);
        }

        return typeMap;
    }

    public void saveCities(List<CityInfo> cityList) {
        cityDao.insertOrReplaceInTx(cityList);
    }
    public String getCityCodeByName(String cityName) {
        // A null or empty name falls back to a fixed default city name instead of returning early.
        if (TextUtils.isEmpty(cityName)) {
            // 默认为阜阳市
            cityName = "\u961c\u9633\u5e02";
        }
        Query<CityInfo> query = cityDao.queryBuilder().where(CityInfoDao.Properties.CityName.eq(cityName)).build();
        // Each unique() call executes the query; no matching city yields "".
        return query.unique() != null ? query.unique().cityCode : "";
    }
    public String getShopTypeNameByNum(String num) {
        // An empty number returns "" before any query is built.
        if (TextUtils.isEmpty(num)) {
            return "";
        }
        Query<ShopTypeInfo> query = shopTypeDao.queryBuilder().where(ShopTypeInfoDao.Properties.ShopTypeNum.eq(num)).build();
        return query.unique() != null ? query.unique().shopTypeName : "";
    }
    public String getCityNameByCode(String cityCode) {
        if (TextUtils.isEmpty(cityCode)) {
            return "";
        }

        // Reverse of getCityCodeByName, but an empty code returns "" instead of using a default.
        Query<CityInfo> query = cityDao.queryBuilder().where(CityInfoDao.Properties.CityCode.eq(cityCode)).build();
        return query.unique() != null ? query.unique().cityName : "";
    }
    public String getAreaNameById(String areaId) {
        if (TextUtils.isEmpty(areaId)) {
            return "";
        }

        // Matches on the area id and returns the area name field, or "" when absent.
        Query<AreasInfo> query = areasDao.queryBuilder().where(AreasInfoDao.Properties.Areaid.eq(areaId)).build();
        return query.unique() != null ? query.unique().area : "";
    }
    public String getAreaIdByName(String areaName) {
        if (TextUtils.isEmpty(areaName)) {
            return "";
        }

        // Reverse direction: maps an area name to its id, and unique() throws if two areas share
        // that name.
        Query<AreasInfo> query = areasDao.queryBuilder().where(AreasInfoDao.Properties.Area.eq(areaName)).build();
        return query.unique() != null ? query.unique().areaid : "";
    }
    public AreasInfo getAreaByName(String areaName) {
        // Starts as null, so both an empty name and a missing row return null.
        AreasInfo area = null;
        if (TextUtils.isEmpty(areaName)) {
            return area;
        }

        Query<AreasInfo> query = areasDao.queryBuilder().where(AreasInfoDao.Properties.Area.eq(areaName)).build();
        if (query.unique() != null) {
            area = query.unique();
        }

        return area;
    }
    public AreasInfo getAreaById(String areaId) {
        if (TextUtils.isEmpty(areaId)) {
            return null;
        }

        // Returns null when no area has this id.
        return areasDao.queryBuilder().where(AreasInfoDao.Properties.Areaid.eq(areaId)).build().unique();
    }
    public List<CityInfo> getAllCities() {
        return cityDao.queryBuilder().build().list();
    }
    public void saveAreas(List<AreasInfo> areasList) {
        areasDao.insertOrReplaceInTx(areasList);
    }
    public void clearAreas() {
        areasDao.deleteAll();
    }
    /**
     * The same string is tried first as an area id, then as a city code. If it matches an area,
     * the result is a one-element list holding that area; otherwise it is the level-1 areas whose
     * cityCode equals the string, possibly empty.
     */
    public List<AreasInfo> getAreasByIdOrCity(String userId) {
        if (TextUtils.isEmpty(userId)) {
            // Returns a new mutable empty list rather than null, so callers can iterate without
            // checks.
            return new ArrayList<>();
        }

        AreasInfo userArea = getAreaById(userId);
        if (userArea != null) {
            List<AreasInfo> arrayList = new ArrayList<>();
            arrayList.add(userArea);
            return arrayList;
        }

        // 未匹配到区域时按cityCode查询
        return getAreasByCityCodeAndLevel(userId, 1);
    }

    /**
     * 根据cityCode和level获取areas,cityCode为空时返回空集合{@link #getAreasByIdOrCity(String)}
     *
     * @param cityCode
     * @param level
     */
    public List<AreasInfo> getAreasByCityCodeAndLevel(String cityCode, int level) {
        // An empty city code returns a new empty list without querying.
        if (TextUtils.isEmpty(cityCode)) {
            return new ArrayList<>();
        }
        // Both the city code and the level must match.
        return areasDao.queryBuilder().where(AreasInfoDao.Properties.CityCode.eq(cityCode), AreasInfoDao.Properties.
                Level.eq(level)).build().list();
    }
    /**
     * 获取行政区数量
     */
    public long countAreas() {
        // Total number of rows in the areas table, with no filter.
        return areasDao.count();
    }
    /**
     * 获取城市数量
     */
    public long countCities() {
        // Total number of rows in the cities table.
        return cityDao.count();
    }


    /**
     * 获取user
     */
    public User getUserByNum(String userNum) {
        // Returns null when no user has this number, and throws if several do.
        return userDao.queryBuilder().where(UserDao.Properties.UserNum.eq(userNum)).build().unique();
    }
    /**
     * 保存user
     */
    public void saveUser(User user) {
        // Replaces any stored user with the same primary key.
        userDao.insertOrReplace(user);
    }


    /**
     * 保存数据版本号
     */
    public void saveStaticdataVersion(StaticdataVersionInfo item) {
        // Replaces any row with the same primary key.
        staticdataVersionDao.insertOrReplace(item);
    }
    /**
     * 获取数据版本号
     */
    public StaticdataVersionInfo getStaticdataVersion() {
        // Reads the table unfiltered and expects at most one row: null when it is empty,
        // DaoException from unique() when it holds several.
        return staticdataVersionDao.queryBuilder().build().unique();
    }


}
