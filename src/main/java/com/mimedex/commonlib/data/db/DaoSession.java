/*
 * Builds one session's set of entity DAOs from the master's shared config map and exposes them
 * through getters. The constructor works in three passes. First it clones each class's DaoConfig
 * and gives the clone an identity scope of the requested type. Then it builds each DAO on its
 * clone with this session. Finally it registers each DAO under its entity class. Each pass needs
 * the one before it: a DAO is built on a scoped config, and registration needs the built DAO.
 */
package com.mimedex.commonlib.data.db;

import com.mimedex.commonlib.model.AccountInfo;
import com.mimedex.commonlib.model.AreasInfo;
import com.mimedex.commonlib.model.CityInfo;
import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.SearchHistoryInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.StaticdataVersionInfo;
import com.mimedex.commonlib.model.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * Holds one DAO per entity, each with its own copy of the master's config and identity scope.
 * LocalDataManager takes all eight from the session App.getDaoSession creates.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * These keep the scoped clones tied to this session; the master's originals are not scoped
     * here, so each new session starts from unscoped copies.
     */
    private final DaoConfig accountInfoDaoConfig;
    private final DaoConfig areasInfoDaoConfig;
    private final DaoConfig cityInfoDaoConfig;
    private final DaoConfig parentCodeInfoDaoConfig;
    private final DaoConfig searchHistoryInfoDaoConfig;
    private final DaoConfig shopTypeInfoDaoConfig;
    private final DaoConfig staticdataVersionInfoDaoConfig;
    private final DaoConfig userDaoConfig;

    /**
     * Final and set once in the constructor, so each getter always returns the same DAO and with
     * it the same identity cache.
     */
    private final AccountInfoDao accountInfoDao;
    private final AreasInfoDao areasInfoDao;
    private final CityInfoDao cityInfoDao;
    private final ParentCodeInfoDao parentCodeInfoDao;
    private final SearchHistoryInfoDao searchHistoryInfoDao;
    private final ShopTypeInfoDao shopTypeInfoDao;
    private final StaticdataVersionInfoDao staticdataVersionInfoDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base session keeps db and the entity-to-DAO map that the registerDao calls below
        // fill.
        super(db);

        // clone() keeps initIdentityScope from changing the master's map, which later sessions
        // clone again. get returns null for a class DaoMaster did not register, and clone() then
        // throws.
        accountInfoDaoConfig = daoConfigMap.get(AccountInfoDao.class).clone();
        // IdentityScopeType.Session gives the config an identity map, so two loads of the same
        // keyed row in this session return one object; None leaves it without a map.
        accountInfoDaoConfig.initIdentityScope(type);

        areasInfoDaoConfig = daoConfigMap.get(AreasInfoDao.class).clone();
        areasInfoDaoConfig.initIdentityScope(type);

        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        parentCodeInfoDaoConfig = daoConfigMap.get(ParentCodeInfoDao.class).clone();
        parentCodeInfoDaoConfig.initIdentityScope(type);

        searchHistoryInfoDaoConfig = daoConfigMap.get(SearchHistoryInfoDao.class).clone();
        searchHistoryInfoDaoConfig.initIdentityScope(type);

        shopTypeInfoDaoConfig = daoConfigMap.get(ShopTypeInfoDao.class).clone();
        shopTypeInfoDaoConfig.initIdentityScope(type);

        staticdataVersionInfoDaoConfig = daoConfigMap.get(StaticdataVersionInfoDao.class).clone();
        staticdataVersionInfoDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO takes its own scoped clone plus a reference back to this session.
        accountInfoDao = new AccountInfoDao(accountInfoDaoConfig, this);
        areasInfoDao = new AreasInfoDao(areasInfoDaoConfig, this);
        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);
        parentCodeInfoDao = new ParentCodeInfoDao(parentCodeInfoDaoConfig, this);
        searchHistoryInfoDao = new SearchHistoryInfoDao(searchHistoryInfoDaoConfig, this);
        shopTypeInfoDao = new ShopTypeInfoDao(shopTypeInfoDaoConfig, this);
        staticdataVersionInfoDao = new StaticdataVersionInfoDao(staticdataVersionInfoDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Maps each entity class to its DAO so the base session's entity-typed calls, such as
        // insert(entity) or delete(entity), reach the right table; an entity class missing here
        // cannot be passed to them.
        registerDao(AccountInfo.class, accountInfoDao);
        registerDao(AreasInfo.class, areasInfoDao);
        registerDao(CityInfo.class, cityInfoDao);
        registerDao(ParentCodeInfo.class, parentCodeInfoDao);
        registerDao(SearchHistoryInfo.class, searchHistoryInfoDao);
        registerDao(ShopTypeInfo.class, shopTypeInfoDao);
        registerDao(StaticdataVersionInfo.class, staticdataVersionInfoDao);
        registerDao(User.class, userDao);
    }

    /**
     * No getter builds anything: each returns the instance made in the constructor.
     */
    public AccountInfoDao getAccountInfoDao() {
        return accountInfoDao;
    }

    public AreasInfoDao getAreasInfoDao() {
        return areasInfoDao;
    }

    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

    public ParentCodeInfoDao getParentCodeInfoDao() {
        return parentCodeInfoDao;
    }

    public SearchHistoryInfoDao getSearchHistoryInfoDao() {
        return searchHistoryInfoDao;
    }

    public ShopTypeInfoDao getShopTypeInfoDao() {
        return shopTypeInfoDao;
    }

    public StaticdataVersionInfoDao getStaticdataVersionInfoDao() {
        return staticdataVersionInfoDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
