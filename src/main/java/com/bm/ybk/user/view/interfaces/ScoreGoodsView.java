/*
 * Paginated list of ScoreGoodsBean items, each batch delivered together with a refresh flag.
 */
package com.bm.ybk.user.view.interfaces;

import com.bm.ybk.user.model.bean.ScoreGoodsBean;
import com.corelibs.base.BasePaginationView;

import java.util.List;

public interface ScoreGoodsView extends BasePaginationView {

    void renderData(boolean refresh, List<ScoreGoodsBean> data);
}
