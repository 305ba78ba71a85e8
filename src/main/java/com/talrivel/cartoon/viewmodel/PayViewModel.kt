package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel

/**
 * 不发请求的页面的 ViewModel：引导页只翻页；网页、协议页、会员引导页也用它
 */
class PayViewModel : BaseViewModel()
