package com.bm.ybk.user.view.info;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabHost;

import com.bm.ybk.user.R;
import com.bm.ybk.user.StandInTestBase;
import com.bm.ybk.user.adapter.InfomationFragmentAdapter;
import com.bm.ybk.user.model.bean.InfomationBean;
import com.bm.ybk.user.model.bean.InfomationDetailBean;
import com.bm.ybk.user.view.account.LoginActivity;
import com.bm.ybk.user.view.main.MainActivity;
import com.corelibs.views.ptr.layout.PtrAutoLoadMoreLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J14–J18: articles by category, article with comments, collect, comment, share. */
public class InfoJobsTest extends StandInTestBase {

    @Before
    public void city() {
        saveCity("深圳市");
    }

    private static ListView list(View root) {
        // The ListView sits inside the pull-to-refresh layout found under ptr_result.
        return (ListView) ((PtrAutoLoadMoreLayout) root.findViewById(R.id.ptr_result)).getPtrView();
    }

    /** Waits until the list holds this many rows (header rows included). */
    private void waitForRows(final ListView list, final int rows) {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A null adapter means no answer has come yet.
                return list.getAdapter() != null && list.getAdapter().getCount() == rows;
            }
        });
    }

    /** The article list of one category page of the pager. */
    private ListView page(ViewPager pager, int position) {
        // Each pager page is a fragment from InfomationFragmentAdapter, and its view holds the
        // list.
        return list(((InfomationFragmentAdapter) pager.getAdapter()).getItem(position).getView());
    }

    private MainActivity infoTab() {
        MainActivity main = launch(MainActivity.class);
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTab(1);
        idle();
        return main;
    }

    /** Opens the older training article (the one with comments) from the Info tab. */
    private InfomationDetailActivity article() {
        MainActivity main = infoTab();
        ListView training = page((ViewPager) main.findViewById(R.id.info_view_pager), 0);
        waitForRows(training, 2);
        // Row 1 is the older of the two training articles, the one with comments.
        training.performItemClick(null, 1, 1);
        final InfomationDetailActivity detail = next(main, InfomationDetailActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The title sits in the detail list and stays empty until the article arrives.
                return !text(list(detail.getWindow().getDecorView()), R.id.tv_title).isEmpty();
            }
        });
        return detail;
    }

    private void pullDown(View layout) {
        long t = SystemClock.uptimeMillis();
        // A down at y 10, moves to 200 and 400 and an up at 400, 50 ms apart, make a 390-pixel
        // downward drag that starts a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 10, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 10, 400, 0));
        idle();
    }

    @Test
    public void j14_articlesByCategory() {
        MainActivity main = infoTab();
        ViewPager pager = (ViewPager) main.findViewById(R.id.info_view_pager);
        ListView training = page(pager, 0);
        waitForRows(training, 2);
        // Rows come newest first, as the news checks below also show.
        assertEquals("中风后的平衡训练", ((InfomationBean) training.getAdapter().getItem(0)).title);
        assertEquals("颈椎病居家康复训练五步法", ((InfomationBean) training.getAdapter().getItem(1)).title);

        // Child 0 of the title strip holds the tab views; tab 2 opens the news page.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.info_stl_title)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        idle();
        ListView news = page(pager, 2);
        waitForRows(news, 2);
        assertEquals("冬季养生讲座报名", ((InfomationBean) news.getAdapter().getItem(0)).title);

        // 9 more news: a pull shows the first page of 10, reaching its end loads the 11th
        for (int i = 1; i <= 9; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("infoType", "news");
            a.addProperty("title", "新闻" + i);
            // The day is built as "0" plus i, which holds only for one-digit i; these times come
            // after every seed article, so they sort first.
            a.addProperty("createTime", "2099-01-0" + i + " 09:00:00");
            server.store().add("articles", a);
        }
        // A refresh reloads page 1, the newest 10 of the 11 news items.
        pullDown((View) news.getParent());
        waitForRows(news, 10);
        assertEquals("新闻9", ((InfomationBean) news.getAdapter().getItem(0)).title);
        // Selecting the last row reaches the list's end and loads page 2, which holds only the
        // oldest seed news.
        news.setSelection(9);
        idle();
        waitForRows(news, 11);
        assertEquals("平台开通广州服务", ((InfomationBean) news.getAdapter().getItem(10)).title);

        main = launch(MainActivity.class);
        // A fresh main screen; this menu entry opens another screen with the same pager id, whose
        // first page also shows two articles.
        click(main, R.id.tv_menu_massage3);
        ParentChaperonageActivity parents = next(main, ParentChaperonageActivity.class);
        waitForRows(page((ViewPager) parents.findViewById(R.id.info_view_pager), 0), 2);
    }

    @Test
    public void j15_readArticle() {
        // Counted before opening, so the test follows whatever the store holds.
        int comments = server.store().where("articleComments", "infoId", 1).size();
        InfomationDetailActivity detail = article();
        ListView list = list(detail.getWindow().getDecorView());
        assertEquals("颈椎病居家康复训练五步法", text(list, R.id.tv_title));
        assertEquals("评论(" + comments + ")", text(list, R.id.tv_comment_num));
        // One header row plus the comments.
        waitForRows(list, 1 + comments);
        // The last row is the oldest comment, since comments run newest first.
        InfomationDetailBean oldest = (InfomationDetailBean) list.getAdapter().getItem(comments);
        assertEquals("每天坚持做，脖子轻松多了！", oldest.content);
        assertEquals("李晓红", oldest.nickName);
    }

    /** Whether the seed member has collected article 1 (the seed has it collected). */
    private boolean collected() {
        // Scans the stored collects for article 1 by member 1.
        for (JsonObject c : server.store().t("collects")) {
            if ("article".equals(c.get("collType").getAsString()) && c.get("collId").getAsLong() == 1
                    && c.get("memberId").getAsLong() == 1) return true;
        }
        return false;
    }

    /**
     * Taps the collect label and checks the toast, the label and what the stand-in stored. The first call waits for the
     * collection state ("取消收藏": the seed has it collected), which answers beside the detail.
     */
    private void toggleCollect(InfomationDetailActivity detail) {
        final boolean was = collected();
        final View root = detail.getWindow().getDecorView();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for the label to match the stored state before tapping.
                return text(root, R.id.tv_right_second).equals(was ? "取消收藏" : "收藏");
            }
        });
        click(detail, R.id.tv_right_second);
        waitForToast(was ? "已取消收藏" : "收藏成功");
        assertEquals(was ? "收藏" : "取消收藏", text(root, R.id.tv_right_second));
        // The store must flip as well as the label.
        assertEquals(!was, collected());
    }

    @Test
    public void j16_collectArticle() {
        login();
        InfomationDetailActivity detail = article();
        toggleCollect(detail);
        // The second toggle undoes the first, so the store ends as it started.
        toggleCollect(detail);
    }

    @Test
    public void j17_commentOnArticle() {
        login();
        int comments = server.store().where("articleComments", "infoId", 1).size();
        InfomationDetailActivity detail = article();
        ListView list = list(detail.getWindow().getDecorView());
        type(detail, R.id.et_comment, "很实用，已经在练了");
        click(detail, R.id.btn_send);
        waitForToast("评论成功");
        // A sent comment clears the input.
        assertEquals("", text(detail.getWindow().getDecorView(), R.id.et_comment));
        waitForRows(list, 2 + comments);
        assertEquals("评论(" + (comments + 1) + ")", text(list, R.id.tv_comment_num));
        // The new comment sits right after the header, as the newest.
        InfomationDetailBean mine = (InfomationDetailBean) list.getAdapter().getItem(1);
        assertEquals("很实用，已经在练了", mine.content);
        assertEquals("张小明", mine.nickName);
    }

    @Test
    public void j16_j17_loginAndEmptyComment() {
        // Counts comments on all articles, so a stored comment on any article would fail the last
        // check.
        int comments = server.store().t("articleComments").size();
        InfomationDetailActivity detail = article();
        // When logged out, collecting and sending a comment both open the login screen.
        click(detail, R.id.tv_right_second);
        next(detail, LoginActivity.class);
        type(detail, R.id.et_comment, "好");
        click(detail, R.id.btn_send);
        next(detail, LoginActivity.class);

        login();
        type(detail, R.id.et_comment, "");
        click(detail, R.id.btn_send);
        // After login, empty text gets a toast and stores nothing.
        assertEquals("请输入评论内容", toast());
        assertEquals(comments, server.store().t("articleComments").size());
    }

    @Test
    public void j18_shareArticle() {
        InfomationDetailActivity detail = article();
        click(detail, R.id.tv_right);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The chat-friend item closes the dialog and starts a system chooser around a send intent.
        dialog.findViewById(R.id.ll_chat_friend).performClick();
        idle();
        assertFalse(dialog.isShowing());
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("颈椎病居家康复训练五步法", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is checked, the share link for article id 1.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("http://203.0.113.10:8084/yibk-app/share/inforDetails?id=1"));
    }
}
