package com.zenrenex.app.mine;

import android.widget.ListView;

/** Helpers of the tests of issue 9's screens: the rows a list shows. */
abstract class RecordsTestBase extends MineTestBase {

    /** The rows' texts, a row a line. */
    static String rows(ListView list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(texts(list.getAdapter().getView(i, null, list))).append('\n');
        }
        return sb.toString();
    }

    /** Waits until the list shows these rows. */
    void waitForRows(ListView list, String expected) {
        waitUntil("rows\n" + expected + "shown\n" + rows(list), () -> rows(list).equals(expected));
    }
}
