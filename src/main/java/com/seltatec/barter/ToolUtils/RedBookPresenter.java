package com.seltatec.barter.ToolUtils;

import com.ypx.imagepicker.presenter.IPickerPresenter;

public class RedBookPresenter implements IPickerPresenter {
}
