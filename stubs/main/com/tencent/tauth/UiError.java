// Plain stand-in for the QQ share SDK (com.tencent.tauth), which no registry serves: a share error.
package com.tencent.tauth;

/**
 * Empty, unlike the SDK's UiError, which carries errorCode, errorMessage and errorDetail.
 */
public class UiError {
}
