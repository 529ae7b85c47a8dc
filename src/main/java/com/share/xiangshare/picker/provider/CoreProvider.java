/*
 * A FileProvider subclass that adds nothing and inherits all of FileProvider's behaviour.
 */
package com.share.xiangshare.picker.provider;

import androidx.core.content.FileProvider;

public class CoreProvider extends FileProvider {
}
