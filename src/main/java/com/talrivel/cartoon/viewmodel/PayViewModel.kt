package com.talrivel.cartoon.viewmodel

import com.dravevel.mvvm.base.BaseViewModel

class PayViewModel : BaseViewModel()
