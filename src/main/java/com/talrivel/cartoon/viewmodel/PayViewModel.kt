package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel

/**
 * 引导页的 ViewModel：引导页只翻页，不发请求
 */
class PayViewModel : BaseViewModel()
