/*
 * Shared holder of interstitial ad containers, with one BehaviorSubject per screen action. Each
 * setter publishes a container only while the one it holds has no adsInter, so once a loaded ad is
 * held, later containers are ignored. setupFirstValue seeds every subject so that subscribers get
 * a value straight away. Each getter returns the subject itself, which replays the latest
 * container to new subscribers.
 */
package com.main.coreai.manager

import io.reactivex.subjects.BehaviorSubject

class AdsManager {
    companion object {
        /**
         * Single process-wide instance. The constructor is public, so any other instance holds
         * separate subjects.
         */
        val shared = AdsManager()
    }


    /**
     * Holds nothing until a setter runs, so a subscriber gets no value before the first onNext.
     */
    private val _interPickStyleSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interGenerateImageSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interResultCreateMoreSubject = BehaviorSubject.create<ApInterstitialAdContainer>()

    private val _interResultPickStyleSubject = BehaviorSubject.create<ApInterstitialAdContainer>()
    private val _interResultMoreStyleSubject = BehaviorSubject.create<ApInterstitialAdContainer>()

    /**
     * Pushes a fresh container into each of the five subjects through the setters' adsInter guard,
     * so a subject already holding a loaded ad keeps it.
     */
    fun setupFirstValue() {
        setInterPickStyle(ApInterstitialAdContainer())
        setInterGenerateImage(ApInterstitialAdContainer())
        setInterResultCreateMore(ApInterstitialAdContainer())

        setInterResultPickStyle(ApInterstitialAdContainer())
        setInterResultMoreStyle(ApInterstitialAdContainer())
    }

    fun setInterPickStyle(adContainer: ApInterstitialAdContainer) {
        // If the held container's adsInter is set, the new container is dropped. If it is null or
        // nothing is held yet, the new one is emitted.
        if (_interPickStyleSubject.value?.adsInter != null) return
        _interPickStyleSubject.onNext(adContainer)
    }

    fun getInterPickStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interPickStyleSubject
    }

    fun setInterGenerateImage(adContainer: ApInterstitialAdContainer) {
        if (_interGenerateImageSubject.value?.adsInter != null) return
        _interGenerateImageSubject.onNext(adContainer)
    }

    fun getInterGenerateImageObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interGenerateImageSubject
    }

    fun setInterResultCreateMore(adContainer: ApInterstitialAdContainer) {
        if (_interResultCreateMoreSubject.value?.adsInter != null) return
        _interResultCreateMoreSubject.onNext(adContainer)
    }

    fun getInterResultCreateMoreObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultCreateMoreSubject
    }

    fun setInterResultPickStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultPickStyleSubject.value?.adsInter != null) return
        _interResultPickStyleSubject.onNext(adContainer)
    }

    fun getInterResultPickStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultPickStyleSubject
    }

    fun setInterResultMoreStyle(adContainer: ApInterstitialAdContainer) {
        if (_interResultMoreStyleSubject.value?.adsInter != null) return
        _interResultMoreStyleSubject.onNext(adContainer)
    }

    fun getInterResultMoreStyleObservable(): BehaviorSubject<ApInterstitialAdContainer> {
        return _interResultMoreStyleSubject
    }

}
