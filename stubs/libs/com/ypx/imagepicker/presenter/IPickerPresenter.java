// Stand-in for YImagePicker (com.ypx.imagepicker.presenter), not served by any registry: the picker's look, given by the app.
package com.ypx.imagepicker.presenter;

public interface IPickerPresenter {
}
