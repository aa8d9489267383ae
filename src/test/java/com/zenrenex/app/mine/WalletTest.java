/*
 * Logs in as seeded users and drives the wallet, bank-card and withdraw screens against the test
 * server's store, checking both what the screens show and what the store holds afterwards. Helpers
 * open each screen from the previous one and poll until asynchronous loads arrive. Screens started
 * for a result have their results passed back by hand through the shadow's receiveResult. Card
 * rows are measured and laid out at a fixed size so that synthetic touch events can swipe them.
 * Balances are compared as text, in the wallet and, after going back, in the mine tab's summary
 * line.
 */
package com.zenrenex.app.mine;

import android.app.Activity;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenrenex.app.R;
import com.zenrenex.app.common.adapter.MyViewPagerAdapter;
import com.zenrenex.app.common.constants.AppData;
import com.zenrenex.app.mine.view.AddCardActivity;
import com.zenrenex.app.mine.view.MyBalanceActivity;
import com.zenrenex.app.mine.view.MyBankCardActivity;
import com.zenrenex.app.mine.view.SelectBankActivity;
import com.zenrenex.app.mine.view.WithdrawActivity;
import com.zenrenex.app.other.MainActivity;
import com.zenrenex.stub.AccountApi;
import com.zenrenex.stub.Store;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** N7 the wallet and its tabs, N8 bank cards (list, add, swipe to delete), N9 withdraw. */
public class WalletTest extends MineTestBase {

    /**
     * Opens the wallet from the mine tab and waits until the balance text equals the expected
     * string exactly, such as 300.00, so a stale value keeps it waiting.
     */
    private MyBalanceActivity wallet(MainActivity main, String balance) {
        MyBalanceActivity wallet = openFromMine(main, R.id.tvWallet);
        waitUntil("the balance", () -> balance.equals(text(wallet, R.id.tvBalance)));
        return wallet;
    }

    /** Selects a tab of the wallet and returns its list, once loaded. */
    private ListView tab(MyBalanceActivity wallet, int index) {
        ((TabLayout) wallet.findViewById(R.id.tabLayout)).getTabAt(index).select();
        // idle runs the work queued by the tab change, so the pager's fragment for this index has
        // a view before it is looked up.
        idle();
        ViewPager pager = (ViewPager) wallet.findViewById(R.id.viewPager);
        // The page is the adapter's fragment at the tab's own index, so tabs and pages must be in
        // the same order.
        View page = ((MyViewPagerAdapter) pager.getAdapter()).getItem(index).getView();
        ListView list = (ListView) page.findViewById(R.id.myListView);
        // An empty list counts as not loaded yet, so this helper would time out on a tab that is
        // expected to be empty.
        waitUntil("the list", () -> list.getAdapter().getCount() > 0);
        return list;
    }

    /** The rows' texts, a row a line, times as T. */
    private static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        // Timestamps of the form yyyy-MM-dd HH:mm:ss become T, so the expected strings do not
        // depend on when entries were created; a bare date without a time is kept as it is.
        return sb.toString().replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d", "T");
    }

    private static String mineBalance(MainActivity main) {
        // Reads the balance line from the main activity's current fragment, which must be the mine
        // tab with its view already created.
        return ((TextView) main.getCurrentFragment().getView().findViewById(R.id.tvBalance)).getText().toString();
    }

    @Test
    public void walletShowsTheBackendsBalance_andItsTabsListTheEntriesByType() {
        MainActivity main = loginAs("13800000001", "123456");
        // The store's balance is raised after login, so seeing 300.00 in the wallet and in the
        // cached user shows that the wallet fetched it rather than reusing the login's copy.
        server.store.first("users", "id", "1").addProperty("balance", "300.00"); // credited meanwhile
        MyBalanceActivity wallet = wallet(main, "300.00");
        assertEquals("300.00", AppData.getInstance().getUser().balance);
        // Tab 0 lists all four entries, while tabs 1 to 3 each show the single entry of their own
        // type.
        assertEquals(4, tab(wallet, 0).getAdapter().getCount());
        assertEquals("提现|T|-50.00|\n", rows(tab(wallet, 1)));
        assertEquals("星光电子厂|入职时间: |2024-10-08|返现时间: |T|200.00|\n", rows(tab(wallet, 2)));
        assertEquals("顺达物流|被推荐人: |李华|入职时间: |2024-11-20|返现时间: |T|100.00|\n", rows(tab(wallet, 3)));

        backTo(main);
        assertEquals("余额 300.00元", mineBalance(main));
    }

    @Test
    public void walletWithoutACard_asksForOneBeforeAWithdrawal() {
        MyBalanceActivity wallet = wallet(loginAs("13800000002", "123456"), "0.00");
        click(wallet, R.id.tvWithdraw);
        // The screen is started asynchronously, so the test polls for it before taking it.
        waitUntil("the next screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        assertTrue(next(wallet) instanceof AddCardActivity);
        assertEquals("请先添加银行卡", lastToast());
    }

    /** Hands a finished screen's result back to the one that started it for a result. */
    private void returnResult(Activity from, Activity picker) {
        // The picker must already have finished itself; its result code and data are then
        // delivered to from, keyed by the picker's own intent, and idle lets the handler run.
        assertTrue(picker.isFinishing());
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private MyBankCardActivity cards(Activity from, int count) {
        // Takes the card screen that from started and waits until its list holds exactly count
        // rows.
        MyBankCardActivity cards = next(from);
        ListView list = (ListView) cards.findViewById(R.id.listView);
        waitUntil(count + " cards", () -> list.getAdapter().getCount() == count);
        return cards;
    }

    /** The swipe container of a card row, laid out on screen. */
    private static ViewGroup row(MyBankCardActivity cards, int position) {
        ListView list = (ListView) cards.findViewById(R.id.listView);
        // Without a measure and layout pass the list creates no children and getChildAt returns
        // null; 480 by 800 pixels gives the rows real widths for swiping.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // position is a child index, which equals the adapter position only while the list is at
        // its top.
        return (ViewGroup) list.getChildAt(position).findViewById(R.id.swipe);
    }

    /** A finger goes down on the view and moves left by dx pixels (0: a tap) before it lifts. */
    private void drag(View view, int dx) {
        long t = SystemClock.uptimeMillis();
        // The finger starts 20 pixels in from the right edge at mid height, moves left in ten
        // steps of dx/10 made 10 ms apart, and lifts at 120 ms at x - dx; with a dx of 300, each
        // step is 30 pixels.
        float x = view.getWidth() - 20;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - dx * i / 10f, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - dx, y, 0));
        // idle lets any animation or click posted by the touch handling run before the caller
        // inspects the row.
        idle();
    }

    @Test
    public void bankCardIsAddedThroughTheBankList_andTheListReloads() {
        MainActivity main = loginAs("13800000001", "123456");
        click(mineTab(main).getView().findViewById(R.id.tvBankCard));
        // The first seeded user starts with one card.
        MyBankCardActivity cards = cards(main, 1);
        assertEquals("工商银行|6222020200112233445|", texts(row(cards, 0)));
        click(cards, R.id.tvRight);
        AddCardActivity add = next(cards);
        click(add, R.id.rlSelectBank);
        SelectBankActivity banks = next(add);
        ListView bankList = (ListView) banks.findViewById(R.id.listView);
        waitUntil("the banks", () -> bankList.getAdapter().getCount() == 4);
        // Clicks the bank at position 2 through the list's item-click path, with no row view.
        bankList.performItemClick(null, 2, 2);
        returnResult(add, banks);
        assertEquals("招商银行", text(add, R.id.tvBankName));
        type(add, R.id.etName, "王小明");
        type(add, R.id.etBankNum, "622588001122334");
        click(add, R.id.tvSave);
        // The 15-digit number is refused with a toast about the required length, and the same
        // screen is then reused for the 16-digit retry.
        waitUntil("refusal", () -> "招商银行卡号应为16位数字".equals(lastToast()));
        type(add, R.id.etBankNum, "6225880011223344");
        click(add, R.id.tvSave);
        waitUntil("the card", add::isFinishing);

        // The card screen reloads its list only after it receives the add screen's result.
        returnResult(cards, add);
        ListView list = (ListView) cards.findViewById(R.id.listView);
        waitUntil("the new card", () -> list.getAdapter().getCount() == 2);
        assertEquals("招商银行|6225880011223344|", texts(row(cards, 1)));
        // The bank picked at position 2 is expected to be stored with the card as bankId 3.
        assertEquals("3", Store.text(server.store.first("userCards", "bankCard", "6225880011223344"), "bankId"));
    }

    @Test
    public void cardIsDeletedBySwipingItsRowLeft_notByATapOrAShortDrag() {
        MainActivity main = loginAs("13800000001", "123456");
        click(mineTab(main).getView().findViewById(R.id.tvBankCard));
        MyBankCardActivity cards = cards(main, 1);
        ViewGroup swipe = row(cards, 0);
        // Child 0 of the swipe container is the delete button behind the row, and child 1 is the
        // content that slides over it.
        View delete = swipe.getChildAt(0);
        // Neither a tap nor a 20-pixel drag may reveal the delete button, and the tap must not
        // finish this screen, because it was not opened for a result.
        drag(swipe, 0);
        drag(swipe, 20);
        assertEquals(View.INVISIBLE, delete.getVisibility());
        assertFalse(cards.isFinishing()); // a tap returns a card only to a screen that asked for one
        // A 300-pixel drag shows the button and leaves the content shifted left by exactly the
        // button's width, within half a pixel.
        drag(swipe, 300);
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertEquals(-delete.getWidth(), swipe.getChildAt(1).getTranslationX(), 0.5f);
        click(delete);
        ListView list = (ListView) cards.findViewById(R.id.listView);
        waitUntil("the deletion", () -> list.getAdapter().getCount() == 0);
        // The deletion must reach the store, which then holds no cards at all.
        assertEquals(0, server.store.list("userCards").size());
    }

    /** Sends a code of type 7 to the phone from the withdraw screen; returns the code sent. */
    private String sendCode(WithdrawActivity withdraw, String phone) {
        // The previous code is kept so that the wait accepts only a newly issued one; type 7 is
        // the code type this screen requests.
        String before = AccountApi.lastCode(phone, "7");
        type(withdraw, R.id.et_phone, phone);
        click(withdraw, R.id.tv_code);
        waitUntil("the code", () -> AccountApi.lastCode(phone, "7") != null && !AccountApi.lastCode(phone, "7").equals(before));
        return AccountApi.lastCode(phone, "7");
    }

    private void withdraw(WithdrawActivity withdraw, String money, String code) {
        type(withdraw, R.id.etInput, money);
        type(withdraw, R.id.et_code, code);
        click(withdraw, R.id.tvConfirm);
    }

    @Test
    public void withdrawalFromTheWallet_lowersTheBalance_andIsListedUnderWithdrawals() {
        MainActivity main = loginAs("13800000001", "123456");
        // The first seeded user starts with 260.50 and one card ending in 3445.
        MyBalanceActivity wallet = wallet(main, "260.50");
        click(wallet, R.id.tvWithdraw);
        waitUntil("the withdraw screen", () -> shadowOf(wallet).peekNextStartedActivity() != null);
        WithdrawActivity withdraw = next(wallet);
        assertEquals("工商银行", text(withdraw, R.id.tvBankName));
        assertEquals("尾号3445储蓄卡", text(withdraw, R.id.tvBankNum));
        assertEquals("可提现260.50元", text(withdraw, R.id.tvBalance));
        // The minimum note arrives separately from the rest of the screen, so it gets its own
        // wait.
        waitUntil("the minimum", () -> "备注: 满100.00元可提现".equals(text(withdraw, R.id.tvNote)));
        // Withdrawing 100 from 260.50 should leave 160.50 in the store.
        withdraw(withdraw, "100", sendCode(withdraw, "13800000001"));
        waitUntil("the withdrawal", withdraw::isFinishing);
        assertEquals("160.50", Store.text(server.store.first("users", "id", "1"), "balance"));

        backTo(wallet);
        waitUntil("the new balance", () -> "160.50".equals(text(wallet, R.id.tvBalance)));
        ListView withdrawals = tab(wallet, 1);
        // The withdrawals tab shows the new entry only after a pull to refresh, and then lists it
        // first.
        pullToRefresh((SmartRefreshLayout) withdrawals.getParent());
        waitUntil("the new entry", () -> withdrawals.getAdapter().getCount() == 2);
        assertEquals("提现|T|-100.00|\n提现|T|-50.00|\n", rows(withdrawals));
        backTo(main);
        assertEquals("余额 160.50元", mineBalance(main));
    }

    @Test
    public void withdrawalIsRefusedWithoutACard_belowTheMinimum_aboveTheBalance_andWithAWrongCode() {
        MainActivity main = loginAs("13800000001", "123456");
        // Opening withdraw straight from the mine tab leaves no card selected, unlike opening it
        // from the wallet.
        click(mineTab(main).getView().findViewById(R.id.tvWithdraw));
        WithdrawActivity withdraw = next(main);
        String code = sendCode(withdraw, "13800000001");
        // The first attempt is refused for the missing card, and the toast is already shown when
        // the click returns.
        withdraw(withdraw, "100", code);
        assertEquals("银行卡不能为空", lastToast());

        click(withdraw, R.id.rlSelectCard);
        MyBankCardActivity cards = cards(withdraw, 1);
        // The card screen returns a tapped card only when it has a calling activity, so the test
        // sets one on the shadow.
        shadowOf(cards).setCallingActivity(withdraw.getComponentName()); // as Android does for a result
        drag(row(cards, 0), 0);
        returnResult(withdraw, cards);
        assertEquals("尾号3445储蓄卡", text(withdraw, R.id.tvBankNum));
        // 99.99 is one cent under the 100 minimum; the all-money button then fills in the whole
        // 260.50, and 260.51 is one cent over it.
        withdraw(withdraw, "99.99", code);
        waitUntil("refusal", () -> "满100元可提现".equals(lastToast()));
        click(withdraw, R.id.tvAllMoney);
        assertEquals("260.50", text(withdraw, R.id.etInput));
        withdraw(withdraw, "260.51", code);
        waitUntil("refusal", () -> "余额不足".equals(lastToast()));
        // The wrong code is 000000, or 111111 when 000000 is the code that was sent, so it never
        // matches.
        withdraw(withdraw, "100", "000000".equals(code) ? "111111" : "000000");
        waitUntil("refusal", () -> "验证码错误".equals(lastToast()));
        assertFalse(withdraw.isFinishing());
        // After four refusals, neither the store nor the cached user has lost any money.
        assertEquals("260.50", Store.text(server.store.first("users", "id", "1"), "balance"));
        assertEquals("260.50", AppData.getInstance().getUser().balance);
    }
}
