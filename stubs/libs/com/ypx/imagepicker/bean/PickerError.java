// Stand-in for YImagePicker (com.ypx.imagepicker.bean), not served by any registry: why a pick failed.
package com.ypx.imagepicker.bean;

public class PickerError {
}
