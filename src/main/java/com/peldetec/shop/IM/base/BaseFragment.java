/*
 * Gives IM fragments a forward step that opens the next fragment in the same container this
 * fragment's view sits in and records it on the back stack. It needs the view to exist, because
 * the container is found through the view's parent.
 */
package com.peldetec.shop.IM.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public class BaseFragment extends Fragment {

    /**
     * 在本页所在的容器里打开下一页，返回键回到本页；hide 为 true 时保留本页只是隐藏
     */
    public void forward(Fragment fragment, boolean hide) {
        // The container id comes from the parent of this fragment's view. It throws if the view
        // has not been created yet or has already been destroyed.
        int containerId = ((View) getView().getParent()).getId();
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        if (hide) {
            transaction.hide(this).add(containerId, fragment);
        } else {
            transaction.replace(containerId, fragment);
        }
        // commitAllowingStateLoss lets this commit even after the activity has saved its state.
        // The cost is that the change can be lost if that saved state is later restored.
        transaction.addToBackStack(null).commitAllowingStateLoss();
    }
}
