/*
 * Turns category lists into FilterGroup trees for a filter widget. Goods types and shop types
 * become two-level groups, where each parent carries a child list headed by a "全部" entry that
 * reuses the parent's code. Cached shop types and parent-code items, both fetched through
 * LocalDataManager, become flat one-level groups. Every entry starts unselected, and three of the
 * four builders open their list with a leading entry whose code is an empty string.
 */
package com.mimedex.commonlib.util;

import com.mimedex.commonlib.model.ParentCodeInfo;
import com.mimedex.commonlib.model.ShopTypeInfo;
import com.mimedex.commonlib.model.uimodel.UiShopGoodsTypeInfo;
import com.mimedex.commonlib.view.widget.filter.FilterGroup;
import com.mimedex.commonlib.view.widget.filter.FilterInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterDataBuilder {
    public static FilterGroup buildGoodsTypeFilter(List<UiShopGoodsTypeInfo> goodsTypeFilters) {
        FilterGroup filterGroup = new FilterGroup();
        // A null list yields an empty group with no items and no level count set, so callers still
        // get a group and not null.
        if (goodsTypeFilters == null) {
            filterGroup = new FilterGroup();
        } else {
            // 初始化数据列表
            List<FilterInfo> items = new ArrayList<FilterInfo>();
            // The leading "全部分类" entry has code "" instead of a real type number, and it gets no
            // children.
            FilterInfo allFilterInfo = new FilterInfo();
            allFilterInfo.setFilterName("全部分类");
            allFilterInfo.setFilterCode("");
            allFilterInfo.setSelected(false);
            allFilterInfo.setFilterType(1);
            items.add(allFilterInfo);
            for (int i = 0; i < goodsTypeFilters.size(); i++) {
                FilterInfo filterInfo = new FilterInfo();
                UiShopGoodsTypeInfo typeInfo = goodsTypeFilters.get(i);
                filterInfo.setFilterName(typeInfo.goodsTypeName);
                filterInfo.setFilterCode(typeInfo.goodsTypeNum);
                filterInfo.setSelected(false);
                // The filter type comes from the data's goodsLevel, unlike the shop-type builders,
                // which hard-code 1 and 2.
                filterInfo.setFilterType(typeInfo.goodsLevel);

                // 初始化二级商品分类列表
                List<FilterInfo> children = new ArrayList<FilterInfo>();
                // Every goods type gets this "全部" child first, even when childList is null or
                // empty, so a type with 3 subtypes ends up with 4 children; it carries the
                // parent's number, not a subtype's.
                FilterInfo allChild = new FilterInfo();
                allChild.setFilterName("全部");
                allChild.setSelected(false);
                allChild.setFilterType(2);
                allChild.setFilterCode(typeInfo.goodsTypeNum);
                children.add(allChild);

                if (typeInfo.childList != null) {
                    for (int m = 0; m < typeInfo.childList.size(); m++) {
                        FilterInfo childInfo = new FilterInfo();
                        UiShopGoodsTypeInfo childType = typeInfo.childList.get(m);
                        childInfo.setFilterName(childType.goodsTypeName);
                        childInfo.setFilterCode(childType.goodsTypeNum);
                        childInfo.setSelected(false);
                        childInfo.setFilterType(childType.goodsLevel);
                        children.add(childInfo);
                    }
                }
                filterInfo.setChildren(children);
                items.add(filterInfo);
            }
            filterGroup.setItems(items);
            // Level count 2 marks a parent list plus one child list.
            filterGroup.setLevelCount(2);
        }
        return filterGroup;
    }

    /**
     * No leading "all" entry is added here, so any such entry has to come from the list itself.
     * shopTypeFilters must not be null, because size() is called on it directly.
     */
    public static FilterGroup buildShopTypeFilter(List<ShopTypeInfo> shopTypeFilters) {
        FilterGroup filterGroup = new FilterGroup();
        // 初始化数据列表
        List<FilterInfo> items = new ArrayList<FilterInfo>();

        for (int i = 0; i < shopTypeFilters.size(); i++) {
            FilterInfo filterInfo = new FilterInfo();
            ShopTypeInfo typeInfo = shopTypeFilters.get(i);
            filterInfo.setFilterName(typeInfo.shopTypeName);
            filterInfo.setFilterCode(typeInfo.shopTypeNum);
            filterInfo.setSelected(false);
            filterInfo.setFilterType(1);
            // Children are built only when there is at least one subtype; a shop type without
            // subtypes stays a leaf with no child list at all.
            if (typeInfo.childShopTypeList != null && typeInfo.childShopTypeList.size() > 0) {
                // 初始化二级分类列表
                List<FilterInfo> children = new ArrayList<FilterInfo>();

                FilterInfo allChild = new FilterInfo();
                allChild.setFilterName("全部");
                allChild.setSelected(false);
                allChild.setFilterType(2);
                // As in the goods builder, the "全部" child reuses the parent's number.
                allChild.setFilterCode(typeInfo.shopTypeNum);
                children.add(allChild);

                for (int m = 0; m < typeInfo.childShopTypeList.size(); m++) {
                    FilterInfo childInfo = new FilterInfo();
                    ShopTypeInfo childType = typeInfo.childShopTypeList.get(m);
                    childInfo.setFilterName(childType.shopTypeName);
                    childInfo.setFilterCode(childType.shopTypeNum);
                    childInfo.setSelected(false);
                    // The child filter type is fixed at 2 instead of being read from the data.
                    childInfo.setFilterType(2);
                    children.add(childInfo);
                }

                // An entry named "全部分类" never gets children, even when the data gives it some, so
                // it stays a single selectable entry.
                if(!"全部分类".equals(typeInfo.getShopTypeName())) {
                    filterInfo.setChildren(children);
                }
            }
            items.add(filterInfo);
        }
        filterGroup.setItems(items);
        filterGroup.setLevelCount(2);
        return filterGroup;
    }

    public static FilterGroup buildShopTypeFilterFromCache(String parentShopTypeNum, String allFilterName) {
        // Reads the subtypes of parentShopTypeNum from the local data held by LocalDataManager;
        // the returned list is iterated with no null check.
        List<ShopTypeInfo> shopTypes= LocalDataManager.getExistingInstance().getShopTypesByParentNum(parentShopTypeNum);
        FilterGroup filterGroup = new FilterGroup();
        // 初始化数据列表
        List<FilterInfo> items = new ArrayList<FilterInfo>();

        FilterInfo allFilterInfo = new FilterInfo();
        // The caller supplies the label of the leading entry, while its code stays "".
        allFilterInfo.setFilterName(allFilterName);
        allFilterInfo.setFilterCode("");
        allFilterInfo.setSelected(false);
        allFilterInfo.setFilterType(1);
        items.add(allFilterInfo);

        for (int i = 0; i < shopTypes.size(); i++) {
            FilterInfo filterInfo = new FilterInfo();
            filterInfo.setFilterName(shopTypes.get(i).getShopTypeName());
            filterInfo.setFilterCode(shopTypes.get(i).getShopTypeNum());
            filterInfo.setSelected(false);
            filterInfo.setFilterType(1);
            items.add(filterInfo);
        }
        filterGroup.setItems(items);
        // One level only: the cached entries carry no child lists.
        filterGroup.setLevelCount(1);
        return filterGroup;
    }

    public static FilterGroup buildItemFilter(String parentCode, String allFilterName) {
        // Looks up the code items stored under parentCode; each one becomes an entry whose name
        // and code come from getItemName and getItemCode.
        List<ParentCodeInfo> data = LocalDataManager.getExistingInstance().getParentCodesByParentCode(parentCode);
        FilterGroup filterGroup = new FilterGroup();
        // 初始化数据列表
        List<FilterInfo> items = new ArrayList<FilterInfo>();

        FilterInfo allFilterInfo = new FilterInfo();
        allFilterInfo.setFilterName(allFilterName);
        allFilterInfo.setFilterCode("");
        allFilterInfo.setSelected(false);
        allFilterInfo.setFilterType(1);
        items.add(allFilterInfo);

        for (int i = 0; i < data.size(); i++) {
            FilterInfo filterInfo = new FilterInfo();
            filterInfo.setFilterName(data.get(i).getItemName());
            filterInfo.setFilterCode(data.get(i).getItemCode());
            filterInfo.setSelected(false);
            filterInfo.setFilterType(1);
            items.add(filterInfo);
        }
        filterGroup.setItems(items);
        // Same flat shape as buildShopTypeFilterFromCache.
        filterGroup.setLevelCount(1);
        return filterGroup;
    }
}
