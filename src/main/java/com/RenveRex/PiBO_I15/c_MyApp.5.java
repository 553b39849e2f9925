package com.RenveRex.PiBO_I15;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
    int m_MostStars = 100, m_n = 0;
    float[] m_Star = new float[5100];
    int m_GameMode = 0;
    int m_mx = 0, m_my = 0;
    int m_mdAll = 0, m_mdAll2 = 0;
    int m_mdis = 0;
    int m_u = 0;
    float m_J_R = 0.0F, m_J_G = 0.0F, m_J_B = 0.0F;
    float m_scrx = 0.0F, m_scry = 0.0F;
    float m_ControlY2 = 0.0F, m_ControlX2 = 0.0F;
    float[] m_plr = new float[512];
    int m_MostParticles = 250;
    float[] m_Part = new float[5100];
    int m_MaxBads = 0;

    /**
     * Mode 1 draws a spinning ring of dots. Mode 0 shows a start prompt and waits for a press.
     */
    public final int p_WaitStart(int t_fn) {
        p_CLS2D(40.0F, 40.0F, 80.0F, 1.0F);
        // m_u is the smaller screen side, so the ring fits in both orientations.
        this.m_u = (int) bb_.g_jscrw;
        if (bb_.g_jscrh < bb_.g_jscrw) {
            this.m_u = (int) bb_.g_jscrh;
        }
        // Advances the ring by 16 degrees on every call.
        this.m_wr += 16;
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(250.0F, 250.0F, 250.0F, this.m_n / 10.0F);
                p_Oval(bb_.g_jscrw * 0.5F + (float) Math.sin((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        bb_.g_jscrh * 0.5F - (float) Math.cos((this.m_wr + 180 + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        8.0F, 8.0F);
                this.m_n++;
            }
        }
        p_SetCol(255.0F, 255.0F, 0.0F, 0.8F);
        p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.5F, this.m_u * 0.3F, this.m_u * 0.3F);
        p_SetCol(250.0F, 160.0F, 60.0F, 0.7F);
        p_Rect(0.0F, bb_.g_jscrh * 0.4F, bb_.g_jscrw, bb_.g_jscrh * 0.2F);
        p_ResetDraw();
        p_DrawImg(93, bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.48F, 0.0F);
        if (t_fn == 1) {
            this.m_n = 0;
            while (this.m_n <= 10) {
                p_SetCol(50.0F, 50.0F, 50.0F, this.m_n / 10.0F);
                p_Oval(bb_.g_jscrw * 0.5F + (float) Math.sin((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F,
                        bb_.g_jscrh * 0.5F - (float) Math.cos((this.m_wr + this.m_n * 16) * bb_std_lang.D2R) * this.m_u * 0.25F, 8.0F,
                        8.0F);
                this.m_n++;
            }
        }
        if (t_fn == 0) {
            p_SetSize(1.0F, -3717.0F);
            p_SetCol(0.0F, 0.0F, 0.0F, 0.2F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 136.0F, 24.0F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 132.0F, 20.0F);
            p_Oval(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, 128.0F, 16.0F);
            p_SetSize(2.0F, -3717.0F);
            p_SetCol(255.0F, 255.0F, 255.0F, 1.0F);
            p_Text(bb_.g_jscrw * 0.5F, bb_.g_jscrh * 0.7F, "Click to Start", 1.0F, 1.0F);
        }
        // Only a press inside the central half of the screen starts the game.
        if (t_fn == 0 && (this.m_mdAll2 > 0 || this.m_mdAll > 0)
                && this.m_mx > bb_.g_jscrw * 0.25F
                && this.m_my > bb_.g_jscrh * 0.25F
                && this.m_mx < bb_.g_jscrw * 0.75F
                && this.m_my < bb_.g_jscrh * 0.75F) {
            this.m_mdis = 1;
            this.m_GameMode = 1;
            p_Reload();
            bb_app.g_SetUpdateRate(60);
        }
        return 0;
    }

    /**
     * Each star uses 10 floats: 0 is the value passed to p_DrawImg, 1-2 position, 3 depth, and 5
     * accumulates 6. Depth scales movement for parallax and also sets alpha. Stars run from 0 to
     * m_MostStars inclusive.
     */
    public final int p_DoStars(float t_movex, float t_movey) {
        p_ResetDraw();
        for (int t_astar = 0; t_astar <= this.m_MostStars; t_astar++) {
            this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] + this.m_Star[t_astar * 10 + 3] * t_movex;
            this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] + this.m_Star[t_astar * 10 + 3] * t_movey;
            // A star leaving one edge wraps to the opposite edge and gets a new position on the
            // other axis, a new depth and a new value. With a width of 640 and no overscan, x
            // below -16 gains 672.
            if (this.m_Star[t_astar * 10 + 1] < -(16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] + (bb_.g_jscrw + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrh + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 1] > bb_.g_jscrw + (16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 1] = this.m_Star[t_astar * 10 + 1] - (bb_.g_jscrw + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 2] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrh + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 2] < -(16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] + (bb_.g_jscrh + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrw + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            if (this.m_Star[t_astar * 10 + 2] > bb_.g_jscrh + (16.0F + bb_.g_overscan)) {
                this.m_Star[t_astar * 10 + 2] = this.m_Star[t_astar * 10 + 2] - (bb_.g_jscrh + (32.0F + bb_.g_overscan * 2.0F));
                this.m_Star[t_astar * 10 + 1] = bb_random.g_Rnd2(-8.0F, bb_.g_jscrw + 8.0F);
                this.m_Star[t_astar * 10 + 3] = bb_random.g_Rnd2(0.2F, 0.8F);
                this.m_Star[t_astar * 10] = p_Rand(0.0F, 255.0F);
            }
            this.m_Star[t_astar * 10 + 5] = this.m_Star[t_astar * 10 + 5] + this.m_Star[t_astar * 10 + 6];
            p_Alpha(this.m_Star[t_astar * 10 + 3]);
            p_DrawImg(96, this.m_Star[t_astar * 10 + 1], this.m_Star[t_astar * 10 + 2], this.m_Star[t_astar * 10]);
        }
        p_ResetDraw();
        return 0;
    }
    float m_ControlX = 0.0F, m_ControlY = 0.0F;
    int m_mcx = 0, m_mcy = 0;

    /**
     * Builds m_ControlX/Y in -1..1 from three sources: a touch drag, the gamepad stick, then keys.
     * Each later source overrides the earlier ones.
     */
    public final int p_AnalogueControl() {
        m_ControlX = 0.0F;
        m_ControlY = 0.0F;
        if (this.m_mdAll == 0) {
            // An anchor x of -1 means no touch is in progress. The next press sets a new anchor
            // where it lands.
            m_mcx = -1;
        }
        // Presses in the rightmost 96 pixels are not used for steering.
        if (this.m_mdAll > 0 && this.m_mx < bb_.g_jscrw - 96.0F) {
            if (m_mcx > -1) {
                // A drag of 72 pixels from the anchor gives full deflection. Movement below 0.1 on
                // both axes is treated as no input.
                m_ControlX = (this.m_mx - m_mcx) / 72.0F;
                m_ControlY = (this.m_my - m_mcy) / 72.0F;
                if (bb_math.g_Abs2(m_ControlX) < 0.1F && bb_math.g_Abs2(m_ControlY) < 0.1F) {
                    m_ControlX = 0.0F;
                    m_ControlY = 0.0F;
                }
                // When the finger is more than 64 pixels away, the anchor follows it at 4 pixels
                // per frame.
                if (this.m_mx < m_mcx - 64) {
                    m_mcx = m_mcx - 4;
                }
                if (this.m_mx > m_mcx + 64) {
                    m_mcx = m_mcx + 4;
                }
                if (this.m_my < m_mcy - 64) {
                    m_mcy = m_mcy - 4;
                }
                if (this.m_my > m_mcy + 64) {
                    m_mcy = m_mcy + 4;
                }
            }
            if (m_mcx < 0) {
                m_mcx = this.m_mx;
                m_mcy = this.m_my;
            }
            p_SetCol(0.0F, 100.0F, 250.0F, 0.25F);
            p_Oval(m_mcx, m_mcy, 12.0F, 12.0F);
            p_Oval(this.m_mx, this.m_my, 8.0F, 8.0F);
        }
        if (bb_math.g_Abs2(p_StickX(0, 0)) > 0.2F || bb_math.g_Abs2(p_StickY(0, 0)) > 0.2F) {
            m_ControlX = p_StickX(0, 0);
            m_ControlY = p_StickY(0, 0);
        }
        // Held keys ramp ControlX2/ControlY2 by 0.15 per frame. Once released, they return to 0 at
        // 0.2 per frame and stop exactly at 0.
        if (p_PlayKey(0, 0, 0) != 0) {
            this.m_ControlY2 = this.m_ControlY2 - 0.15F;
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(0, 0, 0) == 0 && this.m_ControlY2 < 0.0F) {
            this.m_ControlY2 = this.m_ControlY2 + 0.2F;
            if (this.m_ControlY2 > 0.0F) {
                this.m_ControlY2 = 0.0F;
            }
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(8, 0, 0) != 0) {
            this.m_ControlY2 += 0.15F;
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(8, 0, 0) == 0 && this.m_ControlY2 > 0.0F) {
            this.m_ControlY2 -= 0.2F;
            if (this.m_ControlY2 < 0.0F) {
                this.m_ControlY2 = 0.0F;
            }
            m_ControlY = this.m_ControlY2;
        }
        if (p_PlayKey(3, 0, 0) != 0) {
            this.m_ControlX2 = this.m_ControlX2 - 0.15F;
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(3, 0, 0) == 0 && this.m_ControlX2 < 0.0F) {
            this.m_ControlX2 = this.m_ControlX2 + 0.2F;
            if (this.m_ControlX2 > 0.0F) {
                this.m_ControlX2 = 0.0F;
            }
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(5, 0, 0) != 0) {
            this.m_ControlX2 += 0.15F;
            m_ControlX = this.m_ControlX2;
        }
        if (p_PlayKey(5, 0, 0) == 0 && this.m_ControlX2 > 0.0F) {
            this.m_ControlX2 = this.m_ControlX2 - 0.2F;
            if (this.m_ControlX2 < 0.0F) {
                this.m_ControlX2 = 0.0F;
            }
            m_ControlX = this.m_ControlX2;
        }
        if (m_ControlX < -1.0F) {
            m_ControlX = -1.0F;
        }
        if (m_ControlX > 1.0F) {
            m_ControlX = 1.0F;
        }
        if (m_ControlY < -1.0F) {
            m_ControlY = -1.0F;
        }
        if (m_ControlY > 1.0F) {
            m_ControlY = 1.0F;
        }
        // ControlX2/Y2 carry over between frames, so they are clamped too. Without this, a long
        // key hold would keep growing them.
        if (this.m_ControlX2 < -1.0F) {
            this.m_ControlX2 = -1.0F;
        }
        if (this.m_ControlX2 > 1.0F) {
            this.m_ControlX2 = 1.0F;
        }
        if (this.m_ControlY2 < -1.0F) {
            this.m_ControlY2 = -1.0F;
        }
        if (this.m_ControlY2 > 1.0F) {
            this.m_ControlY2 = 1.0F;
        }
        if ((bb_math.g_Abs2(m_ControlX) > 0.05F || bb_math.g_Abs2(m_ControlY) > 0.05F) && bb_.g_DebugMode == 1) {
            p_SetCol(0.0F, 180.0F, 250.0F, 0.5F);
            p_Oval(bb_.g_jscrw - 64.0F, bb_.g_jscrh - 64.0F, 12.0F, 12.0F);
            p_Oval(bb_.g_jscrw - 64.0F + m_ControlX * 52.0F, bb_.g_jscrh - 64.0F + m_ControlY * 52.0F, 8.0F, 8.0F);
        }
        return 0;
    }
    int m_wr = 0;

    /**
     * Returns the signed shortest step from t_ImAt to t_WantToGo on a ring spanning
     * t_BotLimit..t_TopLimit inclusive. For example, with 0 and 359 the ring size is 360, and
     * going from 350 to 10 gives 20. Results past the halfway point come back negative, meaning go
     * the other way.
     */
    public static int m_WhichWayDoIGo(float t_ImAt, float t_WantToGo, int t_BotLimit, int t_TopLimit) {
        float t_dip = t_TopLimit - t_BotLimit + 1;
        t_ImAt %= t_dip;
        t_WantToGo %= t_dip;
        if (t_ImAt < 0.0F) {
            t_ImAt += t_dip;
        }
        if (t_WantToGo < 0.0F) {
            t_WantToGo += t_dip;
        }
        float t_Difference = t_WantToGo - t_ImAt;
        t_Difference %= t_dip;
        if (t_Difference < 0.0F) {
            t_Difference += t_dip;
        }
        t_Difference += t_BotLimit;
        int t_out = (int) t_Difference;
        // The halfway point uses integer division, so for 0..359 it is 179.
        if (t_Difference > (t_TopLimit - t_BotLimit) / 2 + t_BotLimit) {
            t_out = (int) -(t_TopLimit - t_BotLimit - t_Difference);
        }
        return t_out;
    }

    /**
     * Returns the base index (slot * 10) of the highest-numbered free slot, or -1 when every slot
     * is in use. A type value of 0 marks a slot as free. Slots run from 0 to m_MostParticles
     * inclusive, so 251 slots use the first 2510 floats.
     */
    public final int p_FreeParticle() {
        int t_fc = -1;
        for (int t_fn = 0; t_fn <= this.m_MostParticles; t_fn++) {
            if (this.m_Part[t_fn * 10] == 0.0F) {
                t_fc = t_fn * 10;
            }
        }
        return t_fc;
    }

    /**
     * Slot layout: 0 type, 1-2 position, 3-4 velocity, 5 rotation, 6 spin, 7 life, 8 ink, 9 random
     * value. Passing -3717 for direction or power picks a random value instead.
     */
    public final int p_ThrowParticle(float t_fx, float t_fy, int t_ftype, int t_fink, float t_fdirection, float t_fpower) {
        if (t_fdirection == -3717.0F) {
            t_fdirection = bb_random.g_Rnd2(0.0F, 360.0F);
        }
        if (t_fpower == -3717.0F) {
            t_fpower = bb_random.g_Rnd2(3.0F, 8.0F);
        }
        int t_ff = p_FreeParticle();
        // When the pool is full the particle is dropped without notice.
        if (t_ff > -1) {
            this.m_Part[t_ff] = t_ftype;
            this.m_Part[t_ff + 1] = t_fx;
            this.m_Part[t_ff + 2] = t_fy;
            // Direction is in degrees, with 0 pointing up the screen. Direction 90 with power 5
            // gives a velocity of about (5, 0).
            this.m_Part[t_ff + 3] = (float) Math.sin(bb_std_lang.D2R * t_fdirection) * t_fpower;
            this.m_Part[t_ff + 4] = -(float) Math.cos(bb_std_lang.D2R * t_fdirection) * t_fpower;
            this.m_Part[t_ff + 5] = bb_random.g_Rnd2(0.0F, 360.0F);
            this.m_Part[t_ff + 6] = bb_random.g_Rnd2(-8.0F, 8.0F);
            this.m_Part[t_ff + 7] = bb_random.g_Rnd2(0.7F, 1.3F);
            this.m_Part[t_ff + 8] = t_fink;
            this.m_Part[t_ff + 9] = p_Rand(0.0F, 255.0F);
        }
        return 0;
    }

    /**
     * Enemies use slots 3-20 of m_plr at 20 floats each, so they fill indices 60-419. The highest
     * free slot is taken, and a full table adds nothing.
     */
    public final int p_AddBaddie() {
        int t_ff = -1;
        for (int t_fn = 3; t_fn <= 20; t_fn++) {
            if (this.m_plr[t_fn * 20] == 0.0F) {
                t_ff = t_fn * 20;
            }
        }
        if (t_ff > -1) {
            // A nonzero field 0 marks the slot as used. The enemy starts above the top edge.
            this.m_plr[t_ff] = p_Rand(5.0F, 8.0F);
            this.m_plr[t_ff + 1] = bb_random.g_Rnd2(32.0F, bb_.g_jscrw - 32.0F);
            this.m_plr[t_ff + 2] = -bb_random.g_Rnd2(32.0F, 160.0F);
            for (int t_fm = 3; t_fm <= 19; t_fm++) {
                this.m_plr[t_ff + t_fm] = 0.0F;
            }
            this.m_plr[t_ff + 8] = 1.0F;
            // Kind 3 can override kind 2, so each extra kind needs m_MaxBads above its own
            // threshold.
            if (this.m_MaxBads > 4 && bb_random.g_Rnd2(0.0F, 3.0F) < 1.0F) {
                this.m_plr[t_ff + 8] = 2.0F;
            }
            if (this.m_MaxBads > 8 && bb_random.g_Rnd2(0.0F, 3.0F) < 1.0F) {
                this.m_plr[t_ff + 8] = 3.0F;
            }
            this.m_plr[t_ff + 15] = 160.0F;
            this.m_plr[t_ff + 17] = 160.0F;
            this.m_plr[t_ff + 18] = bb_.g_jscrw / 2.0F;
            this.m_plr[t_ff + 19] = bb_.g_jscrh * 0.8F;
        }
        return 0;
    }

    /**
     * Sets m_J_R/G/B from the palette entry t_fn, scaled by t_fd and clamped to 0..255. Entries
     * outside 1-9 give grey. For example, ink 2 with t_fd 1 gives 255, 127.5, 25.5.
     */
    public final int p_Ink(int t_fn, int t_fd) {
        float t_fr = 0.0F, t_fg = 0.0F, t_fb = 0.0F;
        int ink = t_fn;
        if (ink == 1) {
            t_fr = 1.0F;
            t_fg = 0.1F;
            t_fb = 0.1F;
        } else if (ink == 2) {
            t_fr = 1.0F;
            t_fg = 0.5F;
            t_fb = 0.1F;
        } else if (ink == 3) {
            t_fr = 1.0F;
            t_fg = 1.0F;
            t_fb = 0.1F;
        } else if (ink == 4) {
            t_fr = 0.1F;
            t_fg = 1.0F;
            t_fb = 0.1F;
        } else if (ink == 5) {
            t_fr = 0.1F;
            t_fg = 1.0F;
            t_fb = 1.0F;
        } else if (ink == 6) {
            t_fr = 0.1F;
            t_fg = 0.1F;
            t_fb = 1.0F;
        } else if (ink == 7) {
            t_fr = 0.5F;
            t_fg = 0.1F;
            t_fb = 1.0F;
        } else if (ink == 8) {
            t_fr = 1.0F;
            t_fg = 0.1F;
            t_fb = 0.5F;
        } else if (ink == 9) {
            t_fr = 1.0F;
            t_fg = 1.0F;
            t_fb = 1.0F;
        } else {
            t_fr = .3F;
            t_fg = .3F;
            t_fb = .3F;
        }
        t_fr = t_fd * t_fr * 255.0F;
        t_fg = t_fd * t_fg * 255.0F;
        t_fb = t_fd * t_fb * 255.0F;
        if (t_fr < 0.0F) {
            t_fr = 0.0F;
        }
        if (t_fr > 255.0F) {
            t_fr = 255.0F;
        }
        if (t_fg < 0.0F) {
            t_fg = 0.0F;
        }
        if (t_fg > 255.0F) {
            t_fg = 255.0F;
        }
        if (t_fb < 0.0F) {
            t_fb = 0.0F;
        }
        if (t_fb > 255.0F) {
            t_fb = 255.0F;
        }
        this.m_J_R = t_fr;
        this.m_J_G = t_fg;
        this.m_J_B = t_fb;
        return 0;
    }

    /**
     * Life starts between 0.7 and 1.3 and loses 0.01 each frame, so a particle lasts about 70 to
     * 130 frames before its slot is freed.
     */
    public final int p_DoParticles() {
        p_ResetDraw();
        for (int t_apart = 0; t_apart <= this.m_MostParticles; t_apart++) {
            int t_ID2 = t_apart * 10;
            if (this.m_Part[t_ID2] > 0.0F) {
                this.m_Part[t_ID2 + 1] = this.m_Part[t_ID2 + 1] + this.m_Part[t_ID2 + 3];
                this.m_Part[t_ID2 + 2] = this.m_Part[t_ID2 + 2] + this.m_Part[t_ID2 + 4];
                this.m_Part[t_ID2 + 5] = this.m_Part[t_ID2 + 5] + this.m_Part[t_ID2 + 6];
                p_SetRot(this.m_Part[t_ID2 + 5]);
                if (this.m_Part[t_ID2] == 99.0F) {
                    p_SetRot(0.0F);
                }
                // Type 2 particles slow down sideways and fall under gravity.
                if (this.m_Part[t_ID2] == 2.0F) {
                    this.m_Part[t_ID2 + 3] = this.m_Part[t_ID2 + 3] * 0.95F;
                    this.m_Part[t_ID2 + 4] = this.m_Part[t_ID2 + 4] + 0.2F;
                }
                p_Alpha(this.m_Part[t_ID2 + 7]);
                // Life above 1 is still counted down, but alpha is capped at 1.
                if (this.m_Part[t_ID2 + 7] > 1.0F) {
                    p_Alpha(1.0F);
                }
                p_SetSize(1.0F, -3717.0F);
                this.m_J_R = 255.0F;
                this.m_J_G = 255.0F;
                this.m_J_B = 255.0F;
                p_Ink((int) this.m_Part[t_ID2 + 8], 1);
                // Types 1-9 draw image 96, and type 99 draws field 9 as a number without rotation.
                // Both are offset by the scroll position.
                if (this.m_Part[t_ID2] > 0.0F && this.m_Part[t_ID2] < 10.0F) {
                    p_DrawImg(96, this.m_Part[t_ID2 + 1] - m_scrx, this.m_Part[t_ID2 + 2] - m_scry, this.m_Part[t_ID2 + 9]);
                }
                if (this.m_Part[t_ID2] == 99.0F) {
                    p_Text(this.m_Part[t_ID2 + 1] - m_scrx, this.m_Part[t_ID2 + 2] - m_scry, String.valueOf((int) this.m_Part[t_ID2 + 9]), 1.0F, 1.0F);
                }
                this.m_Part[t_ID2 + 7] = this.m_Part[t_ID2 + 7] - 0.01F;
                if (this.m_Part[t_ID2 + 7] < 0.0F) {
                    this.m_Part[t_ID2] = 0.0F;
                }
            }
        }
        p_ResetDraw();
        return 0;
    }

    /**
     * Returns an empty string for values outside 1-10.
     */
    public final String p_Nth(int t_fn) {
        String t_fout = "";
        int nth = t_fn;
        if (nth == 1) {
            t_fout = "1st";
        } else if (nth == 2) {
            t_fout = "2nd";
        } else if (nth == 3) {
            t_fout = "3rd";
        } else if (nth == 4) {
            t_fout = "4th";
        } else if (nth == 5) {
            t_fout = "5th";
        } else if (nth == 6) {
            t_fout = "6th";
        } else if (nth == 7) {
            t_fout = "7th";
        } else if (nth == 8) {
            t_fout = "8th";
        } else if (nth == 9) {
            t_fout = "9th";
        } else if (nth == 10) {
            t_fout = "10th";
        }
        return t_fout;
    }
}
