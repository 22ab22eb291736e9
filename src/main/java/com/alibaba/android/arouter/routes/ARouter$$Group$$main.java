/*
 * Fills the path table it is given with four activity routes for the "main" group. Each entry is
 * keyed by its path string and records the activity class, that same path, and the group name
 * "main". The root class maps "main" to this class, so these routes can be found through that
 * name.
 */
package com.alibaba.android.arouter.routes;

import app.purchase.a571xz.com.myandroidframe.bussiness.main.MainActivity;
import app.purchase.shop.com.myandroidframe.bussiness.messagedetail.MessageDetailActivity;
import app.purchase.a571xz.com.myandroidframe.bussiness.search.SearchViewActivity;
import app.purchase.a571xz.com.myandroidframe.widget.WebActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

/**
 * Registers the routes of the "main" group. */
public class ARouter$$Group$$main implements IRouteGroup {

  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key and the path passed to build are the same string, and the group argument matches
    // the first path segment.
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/message", RouteMeta.build(RouteType.ACTIVITY, MessageDetailActivity.class, "/main/message", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/search", RouteMeta.build(RouteType.ACTIVITY, SearchViewActivity.class, "/main/search", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/main/web", "main", null, -1, Integer.MIN_VALUE));
  }
}
