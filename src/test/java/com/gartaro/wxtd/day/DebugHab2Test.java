package com.gartaro.wxtd.day;

import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.gartaro.wxtd.R;
import com.gartaro.wxtd.TestUtil;
import com.gartaro.wxtd.activity.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DebugHab2Test {
    @Test
    public void dbg() {
        MainActivity main = Days.startMain();
        Fragment a = Days.page(Days.today(main), 2);
        RecyclerView list = a.getView().findViewById(R.id.recyclerView);
        System.out.println("DBG vis=" + list.getVisibility() + " shown=" + list.isShown() + " w=" + list.getWidth() + " h=" + list.getHeight() + " children=" + list.getChildCount() + " items=" + list.getAdapter().getItemCount());
        View v = a.getView();
        System.out.println("DBG page w=" + v.getWidth() + " h=" + v.getHeight() + " texts=" + TestUtil.visibleTexts(main.getWindow().getDecorView()));
        View p = (View) v.getParent();
        while (p != null) { System.out.println("DBG parent " + p.getClass().getSimpleName() + " " + p.getWidth() + "x" + p.getHeight() + " vis=" + p.getVisibility()); if (p instanceof android.view.ViewGroup) for (int i=0;i<((android.view.ViewGroup)p).getChildCount();i++){View c=((android.view.ViewGroup)p).getChildAt(i); System.out.println("DBG    child " + c.getClass().getSimpleName()+" "+c.getWidth()+"x"+c.getHeight()+" vis="+c.getVisibility());} p = p.getParent() instanceof View ? (View) p.getParent() : null; }
    }
}
