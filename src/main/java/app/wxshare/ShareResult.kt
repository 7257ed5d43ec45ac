// The outcome of a WeChat action run through WxShareHolder.runShare; ShareFailed (Java) is the fifth kind, so the interface is not sealed.
package app.wxshare

interface ShareResult

data object SuccessResult : ShareResult

data object NoApiResult : ShareResult

data object DisabledResult : ShareResult

data object NotInstalledResult : ShareResult
