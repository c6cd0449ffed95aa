package com.server.auditor.ssh.client.fragments

import androidx.fragment.app.Fragment

/**
 * The tools survey stage of introductory_offer_survey_flow: only the destination the manage devices survey
 * navigates to; the stage itself is not part of this program.
 */
class ToolsSurveyScreen : Fragment()
