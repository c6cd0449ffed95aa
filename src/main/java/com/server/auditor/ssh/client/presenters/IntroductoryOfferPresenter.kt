/*
 * A presenter with no behavior, holding only an empty nested type.
 */
package com.server.auditor.ssh.client.presenters

class IntroductoryOfferPresenter {

    class IntroductoryOfferType
}
