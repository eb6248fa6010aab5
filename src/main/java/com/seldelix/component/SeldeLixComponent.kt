/*
 * Declares the SDK's dependency graph. One Context enters through Factory.create, and
 * SeldeLixModule maps gateway and processor interfaces to their implementations. The component
 * exposes three entry points and, through the module, declares SeldeLixPushComponent as its
 * subcomponent. Scoped bindings live as long as the component instance.
 */
package com.seldelix.component

import android.content.Context
import com.seldelix.AndroidSharedPreference
import com.seldelix.gateway.AppInstallationStatusGateway
import com.seldelix.gateway.CreateProfileFromMapGateway
import com.seldelix.gateway.PreferenceGateway
import com.seldelix.gateway.ProfileToByteArrayGateway
import com.seldelix.gateway.ResourceGateway
import com.seldelix.gatewayimpl.ResourceGatewayImpl
import com.seldelix.gatewayimpl.autoEvents.AppInstallationStatusGatewayImpl
import com.seldelix.gatewayimpl.flatbuffer.PreferenceGatewayImpl
import com.seldelix.gatewayimpl.flatbuffer.UserProfileBufferGatewayImpl
import com.seldelix.gatewayimpl.processors.GrxImageDownloadProcessor
import com.seldelix.gatewayimpl.processors.impl.GrxImageDownloadProcessorImpl
import com.seldelix.gatewayimpl.sharedpreference.SharePreferenceGatewayImpl
import com.seldelix.growthrxcontroller.TrackerFactory
import com.seldelix.interactor.communicator.Configuration
import com.seldelix.library.di.SeldeLixPushComponent
import com.seldelix.library.notifications.processors.GrxPushProcessor
import dagger.Binds
import dagger.BindsInstance
import dagger.Component
import dagger.Module

@SeldeLixSingleton
@Component(modules = [SeldeLixModule::class])
interface SeldeLixComponent {

    fun trackerFactory(): TrackerFactory

    fun grxPushProcessor(): GrxPushProcessor

    fun configuration(): Configuration

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance context: Context): SeldeLixComponent
    }
}

@Module(subcomponents = [SeldeLixPushComponent::class])
abstract class SeldeLixModule {

    /**
     * The unqualified PreferenceGateway, backed by PreferenceGatewayImpl.
     */
    @Binds
    abstract fun preferenceGateway(impl: PreferenceGatewayImpl): PreferenceGateway

    /**
     * The qualifier keeps this second PreferenceGateway binding apart from the unqualified one.
     * Without it, Dagger would report a duplicate binding.
     */
    @Binds
    @AndroidSharedPreference
    abstract fun sharedPreferenceGateway(impl: SharePreferenceGatewayImpl): PreferenceGateway

    /**
     * UserProfileBufferGatewayImpl serves both this interface and CreateProfileFromMapGateway
     * below.
     */
    @Binds
    abstract fun profileToByteArrayGateway(impl: UserProfileBufferGatewayImpl): ProfileToByteArrayGateway

    @Binds
    abstract fun createProfileFromMapGateway(impl: UserProfileBufferGatewayImpl): CreateProfileFromMapGateway

    @Binds
    abstract fun appInstallationStatusGateway(impl: AppInstallationStatusGatewayImpl): AppInstallationStatusGateway

    @Binds
    abstract fun grxImageDownloadProcessor(impl: GrxImageDownloadProcessorImpl): GrxImageDownloadProcessor

    @Binds
    abstract fun resourceGateway(impl: ResourceGatewayImpl): ResourceGateway
}
