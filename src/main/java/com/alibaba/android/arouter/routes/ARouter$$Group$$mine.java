/*
 * Adds three activity routes for the "mine" group to the path table passed in, mapping each path
 * key to its activity class with group "mine". The root class registers this class under that same
 * group name.
 */
package com.alibaba.android.arouter.routes;

import app.purchase.a571xz.com.myandroidframe.bussiness.mine.EditPasswordActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.MyOrderActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.mine.SettingsActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Registers the routes of the "mine" group. */
public class ARouter$$Group$$mine implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A second put with an existing key would replace the earlier entry; the three keys here all
    // differ.
    atlas.put("/mine/editPassword", RouteMeta.build(RouteType.ACTIVITY, EditPasswordActivity.class, "/mine/editpassword", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/myOrder", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/mine/myorder", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/settings", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/mine/settings", "mine", null, -1, Integer.MIN_VALUE));
  }
}
