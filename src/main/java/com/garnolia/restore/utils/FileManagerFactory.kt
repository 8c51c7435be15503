/*
 * Holds one shared FileManagerFactory, built when getInstance first reads Helper. Each create
 * method returns the manager it is given, unchanged.
 */
package com.garnolia.restore.utils

class FileManagerFactory {

    companion object {
        fun getInstance(): FileManagerFactory {
            return Helper.instance
        }
    }

    /**
     * Holder object whose instance is created on first access, so nothing is built until
     * getInstance is called.
     */
    object Helper {
        val instance = FileManagerFactory()
    }

    fun createQQFileFactory(obs : FileManagerQQ) : FileManagerQQ{
        return obs
    }

    fun createWechatFileFactory(obs : FileManagerWechat) : FileManagerWechat{
        return obs
    }

    fun createSystemFileFactory(obs : FileManagerSystem) : FileManagerSystem{
        return obs
    }

    fun createOtherFileFactory(obs : FileManagerOther) : FileManagerOther{
        return obs
    }
}
