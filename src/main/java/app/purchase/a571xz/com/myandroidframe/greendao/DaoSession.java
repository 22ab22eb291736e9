/*
 * Holds the DAO for the user_info table within one session, built from the config that DaoMaster
 * registered.
 */
package app.purchase.a571xz.com.myandroidframe.greendao;

import java.util.Map;

import app.purchase.a571xz.com.myandroidframe.db.ShareRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

//------------------------------------数据库操作类(表对象管理)----------------------------------------

/**
 * 数据库访问 操作表类
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;

    private final Purchase_UserDao userDao;// 表名, 操作表都类名


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig>daoConfigMap) {
        super(db);

        // The config is cloned so this session gets its own identity scope; a shared config would
        // let sessions see each other's cached entities.
        userDaoConfig = daoConfigMap.get(Purchase_UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userDao = new Purchase_UserDao(userDaoConfig, this);// 表名, 操作表都类名 dao

        // Registering under ShareRecord lets the session's generic entity methods route
        // ShareRecord objects to this DAO.
        registerDao(ShareRecord.class, userDao);// 注册 表类 dao
    }

    public void clearIdentityScope() {
        userDaoConfig.clearIdentityScope();
    }


    public Purchase_UserDao getUserDao() {
        return userDao;
    }

}
