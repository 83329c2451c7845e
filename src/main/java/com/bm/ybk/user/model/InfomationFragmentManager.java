/*
 * Builds tab titles from string resources and lists of new fragments, tagging each fragment with
 * its index under "position" and, for order lists, a shared "type". The index getters read those
 * same bundle keys back. The title arrays and the information fragment list are in matching order.
 * Two static fields keep the most recent product and chat order lists and are replaced on each
 * build.
 */
package com.bm.ybk.user.model;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.bm.ybk.user.R;
import com.bm.ybk.user.view.info.InfomationFragment;
import com.bm.ybk.user.view.order.ProdcutOrderItemFragment;

import java.util.ArrayList;
import java.util.List;

public class InfomationFragmentManager {

    /**
     * Null until getChatOrderFragment first runs, then holds only the list from the latest call.
     */
    public static List<Fragment>  chatOrderFragments;
    /**
     * Null until getProdcutOrderFragment first runs, then holds only the list from the latest
     * call.
     */
    public static List<Fragment>  productOrderFragments;
    /**
     * Four titles whose order matches the fragment positions 0 to 3 made by getInfomationFragment.
     */
    public static   String[]  getInfomationFragmentTitle(Activity activity){
        String[] title= {activity.getResources().getString(R.string.infomation_pxjz),
                activity.getResources().getString(R.string.infomation_zsxx),
                activity.getResources().getString(R.string.infomation_xwdt),
                activity.getResources().getString(R.string.infomation_hdtz)};
        return  title;
    }
    /**
     * Five titles in fixed order; entry i is meant for the fragment whose "position" argument is
     * i.
     */
    public static   String[]  getProductOrderFragmentTitle(Activity activity){
        String[] title= {activity.getResources().getString(R.string.order_projuct_all),
                activity.getResources().getString(R.string.order_projuct_noPay),
                activity.getResources().getString(R.string.order_projuct_noService),
                activity.getResources().getString(R.string.order_projuct_noRemmber),
                activity.getResources().getString(R.string.order_projuct_noComment)};
        return  title;
    }
    /**
     * Three titles in fixed order for the information order tabs.
     */
    public static   String[]  getInfoOrderFragmentTitle(Activity activity){
        String[] title= {activity.getResources().getString(R.string.order_info_finish),
                activity.getResources().getString(R.string.order_info_noPay),
                activity.getResources().getString(R.string.order_info_noComment)};
        return  title;
    }
    /**
     * Creates four new fragments with positions 0 to 3 each call; this list is not kept in a
     * static field.
     */
    public static List<Fragment> getInfomationFragment(){
        List<Fragment> fragments = new ArrayList<Fragment>();
        for (int i = 0; i <4; i++) {
            InfomationFragment fragftory = new InfomationFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            fragftory.setArguments(bundle);
            fragments.add(fragftory);
        }
        return fragments;
    }
    /**
     * A fragmentNum of 0 or less yields an empty list, which still replaces the stored field.
     * Every fragment gets its loop index as position and the same type.
     */
    public static List<Fragment> getProdcutOrderFragment(int fragmentNum,int type){
        productOrderFragments=new ArrayList<Fragment>();
        for (int i = 0; i <fragmentNum; i++) {
            ProdcutOrderItemFragment fragftory = new ProdcutOrderItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("type", type);
            fragftory.setArguments(bundle);
            productOrderFragments.add(fragftory);
        }
        return productOrderFragments;
    }

    /**
     * Same construction as the product list but stored in chatOrderFragments, so the two lists
     * never share fragment instances.
     */
    public static List<Fragment> getChatOrderFragment(int fragmentNum,int type){
        chatOrderFragments=new ArrayList<Fragment>();
        for (int i = 0; i <fragmentNum; i++) {
            ProdcutOrderItemFragment fragftory = new ProdcutOrderItemFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", i);
            bundle.putInt("type", type);
            fragftory.setArguments(bundle);
            chatOrderFragments.add(fragftory);
        }
        return chatOrderFragments;
    }
    /**
     * getArguments returns null for a fragment created without setArguments, so only fragments
     * built here are safe to pass; a bundle without the key yields 0.
     */
    public static int getCurrentFragmentIndex(InfomationFragment fragment){
        return fragment.getArguments().getInt("position");
    }
    /**
     * Reads back the index written under "position" by either order builder.
     */
    public static int getProdcutOrderCurrentFragmentIndex(ProdcutOrderItemFragment fragment){
        return fragment.getArguments().getInt("position");
    }
    /**
     * Returns the type shared by all fragments built in the same call, or 0 if the key is absent.
     */
    public static int getParentFragmentType(ProdcutOrderItemFragment fragment){
        return fragment.getArguments().getInt("type");
    }


}
