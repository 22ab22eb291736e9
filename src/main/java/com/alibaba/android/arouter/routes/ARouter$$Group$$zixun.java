/*
 * Registers four activity routes under the "zixun" group into the supplied path table, each keyed
 * by a path beginning "/zixun/". The root class maps "zixun" to this class, so these routes are
 * reached through that group name.
 */
package com.alibaba.android.arouter.routes;

import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.InfoCommentListActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ReleasePageActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.SearchInfoActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.zixun.ZiXunInfoActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Registers the routes of the "zixun" group. */
public class ARouter$$Group$$zixun implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry uses the same trailing arguments (null, -1, Integer.MIN_VALUE) as the other
    // groups, so only the activity class, path and group vary.
    atlas.put("/zixun/comment", RouteMeta.build(RouteType.ACTIVITY, InfoCommentListActivity.class, "/zixun/comment", "zixun", null, -1, Integer.MIN_VALUE));
    atlas.put("/zixun/info", RouteMeta.build(RouteType.ACTIVITY, ZiXunInfoActivity.class, "/zixun/info", "zixun", null, -1, Integer.MIN_VALUE));
    atlas.put("/zixun/release", RouteMeta.build(RouteType.ACTIVITY, ReleasePageActivity.class, "/zixun/release", "zixun", null, -1, Integer.MIN_VALUE));
    atlas.put("/zixun/search", RouteMeta.build(RouteType.ACTIVITY, SearchInfoActivity.class, "/zixun/search", "zixun", null, -1, Integer.MIN_VALUE));
  }
}
