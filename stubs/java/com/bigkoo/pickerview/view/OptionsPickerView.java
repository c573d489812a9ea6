// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView: two linked
// columns (options1, options2) in the app's layout; returnData() hands the picked indexes to the
// listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private final WheelView[] wheels = new WheelView[3];
    private List<List<T>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i] = findWheel("options" + (i + 1));
        }
    }

    /**
     * options2Items.get(i) is the second column while the first shows options1Items.get(i).
     */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.options2Items = options2Items;
        wheels[0].setItems(texts(options1Items));
        wheels[0].setCurrentItem(0);
        wheels[0].setOnItemSelectedListener(this::fillSecond);
        fillSecond(0);
        if (wheels[2] != null) {
            wheels[2].setVisibility(View.GONE);
        }
    }

    private void fillSecond(int firstIndex) {
        if (wheels[1] == null || options2Items == null) {
            return;
        }
        wheels[1].setItems(firstIndex < options2Items.size() ? texts(options2Items.get(firstIndex)) : new ArrayList<>());
        if (mPickerOptions.restoreItem) {
            wheels[1].setCurrentItem(0);
        }
    }

    private List<String> texts(List<T> items) {
        List<String> texts = new ArrayList<>();
        if (items != null) {
            for (T item : items) {
                texts.add(String.valueOf(item));
            }
        }
        return texts;
    }

    /**
     * Passes the picked indexes to the OnOptionsSelectListener (0 for a column not used).
     */
    public void returnData() {
        mPickerOptions.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), null);
    }

    private int current(int column) {
        return wheels[column] == null || wheels[column].getVisibility() == View.GONE ? 0 : wheels[column].getCurrentItem();
    }
}
